/*
 * The receiver and NotificationActionActivity both pass their intent to handle. handle reads the
 * click's details from extras, cancels the notification, stores link, ap and title in statics, and
 * starts a click ping on a new thread. It then opens the app, a dialer or the link.
 */
package com.miretix;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Handles a click on a push (body, action button or close): tracks it, then opens its link. */
public class NotificationActionReceiver extends BroadcastReceiver {
    /** Link, ap and title of the last click, sent with its click ping. */
    public static String lnValue = "";
    public static String apValue = "";
    public static String tiValue = "";

    @Override
    public void onReceive(Context context, Intent intent) {
        handle(context, intent);
    }

    public static void handle(Context context, Intent intent) {
        int button = intent.getIntExtra("btn", 0);
        // A missing id extra cancels id 0.
        context.getSystemService(NotificationManager.class).cancel(intent.getIntExtra("keyNotificationId", 0));
        String url = intent.getStringExtra("WEB_URL");
        // These statics are set before the ping thread below is started, and the next click
        // overwrites them.
        lnValue = url;
        apValue = intent.getStringExtra("ap");
        tiValue = intent.getStringExtra("title");
        new Thread(new ClickTrackingTask(button, 0, context, intent.getStringExtra("cid"), intent.getStringExtra("rid"),
                intent.getStringExtra("push_type"), mireTix.CLICK_URL)).start();
        // Button 3 is a close button: nothing opens.
        if (button == 3) return;
        if (url == null || url.isEmpty()) {
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // NEW_TASK is needed because a receiver's context is not an activity. A missing launch
            // intent opens nothing.
            if (launch != null) context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if ("phone".equals(intent.getStringExtra("call"))) {
            // Taken only when the call extra is exactly phone; the link itself is used as the dial
            // URI.
            context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            NotificationUrlOpener.openUrl(1, context, url);
        }
    }
}
