/*
 * Static helpers a rendered push relies on: the latest campaign and display configs, intents for
 * the body and buttons, impression events, and the stored queue for hybrid views.
 * savePayloadForHybrid appends to the payloadJsonArray preference, and
 * mireTix.notificationViewHybrid later sends and empties it. The config fields live only in memory
 * and start empty in each new process.
 */
package com.miretix;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import org.json.JSONArray;

/** What a rendered push hands on: click intents, impressions and the hybrid view queue. */
public abstract class NotificationHelper {
    /** The last push's campaign and display configs, as the server sent them. */
    public static String campaignConfig = "";
    public static String displayConfig = "";
    public static String payloadJsonArray = "";

    public static void applyCampaignConfig(String config) {
        campaignConfig = config;
    }

    public static void applyDisplayConfig(String config) {
        displayConfig = config;
    }

    /** "phone" for a tel: link, which is dialled rather than browsed; "NO" otherwise. */
    public static String getCallType(String url) {
        return url != null && url.startsWith("tel:") ? "phone" : "NO";
    }

    /**
     * The click of the body (index 0) or an action button: from S on it opens
     * NotificationActionActivity, before S it is a broadcast to NotificationActionReceiver.
     */
    public static Intent buildActionIntent(Payload payload, String url, String callType, String minutes, String hours,
                                           int notificationId, int buttonIndex) {
        // Any exception while building the intent is logged and null is returned, so callers must
        // handle a null intent.
        try {
            // From Android 12 (S), a notification click may not start an activity through a
            // receiver, so the click goes to an activity there. Older versions use the broadcast
            // receiver.
            Intent intent = new Intent(mireTix.appContext, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                    ? NotificationActionActivity.class : NotificationActionReceiver.class);
            // These extra keys must match what the receiving activity or receiver reads. Renaming
            // one here breaks that side.
            intent.putExtra("WEB_URL", url);
            intent.putExtra("keyNotificationId", notificationId);
            intent.putExtra("btn", buttonIndex);
            intent.putExtra("call", callType);
            intent.putExtra("title", payload.getTitle());
            intent.putExtra("cid", payload.getCid());
            intent.putExtra("rid", payload.getRid());
            intent.putExtra("ap", payload.getAp());
            intent.putExtra("push_type", payload.getPushType());
            return intent;
        } catch (Exception e) {
            AppUtils.logException(mireTix.appContext, e.toString(), "NotificationHelper", "buildActionIntent");
            return null;
        }
    }

    public static void sendImpression(Payload payload, String hours, String seconds, String days) {
        // Each impression starts its own thread running ViewEventTask against IMPRESSION_URL.
        new Thread(new ViewEventTask(payload.getCid(), payload.getRid(), payload.getPushType(), mireTix.IMPRESSION_URL)).start();
    }

    /** Adds the payload to the stored array of pushes whose views are sent together. */
    public static void savePayloadForHybrid(Context context, Payload payload) {
        PreferenceUtil prefs = PreferenceUtil.getInstance(context);
        try {
            String saved = prefs.getStringData("payloadJsonArray");
            // An empty stored string starts a new array. A stored string that is not valid JSON
            // throws and is logged, which leaves the queue unchanged and this payload unsaved.
            JSONArray array = saved.isEmpty() ? new JSONArray() : new JSONArray(saved);
            // The whole JSON object is appended, so saving the same push twice queues it twice.
            prefs.setStringData("payloadJsonArray", array.put(payload.toJson()).toString());
        } catch (Exception e) {
            AppUtils.logException(context, e.toString(), "NotificationHelper", "savePayloadForHybrid");
        }
    }

    /** A push may name an earlier notification that it replaces. */
    public static void handleExtraAction(Context context, int notificationId) {
        // Cancelling an id that is not showing has no effect.
        context.getSystemService(NotificationManager.class).cancel(notificationId);
    }
}
