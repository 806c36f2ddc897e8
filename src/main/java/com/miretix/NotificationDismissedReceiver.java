/*
 * Receives the broadcast from a sticky push's close button. It passes the intent unchanged to
 * NotificationActionReceiver.handle, which does the tracking and removal.
 */
package com.miretix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The close buttons of a sticky push: the click is tracked as button 3 and the notification removed. */
public class NotificationDismissedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationActionReceiver.handle(context, intent);
    }
}
