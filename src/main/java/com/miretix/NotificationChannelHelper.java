/*
 * Makes sure a notification channel exists for a push and returns its id. A priority above zero
 * selects the high-importance channel, and zero or below selects the default one.
 */
package com.miretix;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** The channel pushes are posted on; a push of raised priority goes to a channel that alerts. */
public abstract class NotificationChannelHelper {
    public static String getChannelId(Context context, NotificationManager manager, Payload payload) {
        boolean high = payload.getPriority() > 0;
        String id = high ? "miretix_push_high" : "miretix_push";
        // Creating a channel that already exists is allowed, so this runs for every push.
        manager.createNotificationChannel(new NotificationChannel(id, context.getString(R.string.miretix_channel_name),
                high ? NotificationManager.IMPORTANCE_HIGH : NotificationManager.IMPORTANCE_DEFAULT));
        return id;
    }
}
