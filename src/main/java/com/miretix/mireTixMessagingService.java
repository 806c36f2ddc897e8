/*
 * FCM service that copies a message's data map into a Bundle and queues it with
 * NotificationWorkScheduler instead of rendering in the callback. A new token is stored, marked
 * unsent and registered at once.
 */
package com.miretix;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/** FCM's entry into the SDK: a push is queued for rendering, a new token is registered. */
public class mireTixMessagingService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, String> e : message.getData().entrySet()) bundle.putString(e.getKey(), e.getValue());
        NotificationWorkScheduler.enqueueNotificationProcessing(this, bundle);
    }

    @Override
    public void onNewToken(String token) {
        PreferenceUtil prefs = PreferenceUtil.getInstance(this);
        prefs.setStringData("deviceToken", token);
        // Without clearing the flag, registerToken would skip sending the new token.
        prefs.setBooleanData("isTokenUpdated", false);
        mireTix.registerToken();
    }
}
