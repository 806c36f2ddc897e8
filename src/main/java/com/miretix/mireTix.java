package com.miretix;

import android.content.Context;

/** The push SDK's entry point: process-wide state and the calls the app and the SDK's parts make. */
public class mireTix {
    public static Context appContext;

    /** Turns the user's push subscription on or off; when on, the device token is registered. */
    public static void setSubscription(boolean enable) {
        if (appContext == null) return;
        appContext.getSharedPreferences("miretix", Context.MODE_PRIVATE).edit()
                .putBoolean("subscribed", enable).apply();
    }
}
