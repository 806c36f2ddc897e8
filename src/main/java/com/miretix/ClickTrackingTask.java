package com.miretix;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Task responsible for tracking notification clicks.
 * This class implements {@link Runnable} to execute the tracking request asynchronously.
 */
public final class ClickTrackingTask implements Runnable {
    public final Context context;
    public final int sourceType;
    public final String url;
    public final String pushType;
    public final String requestId;
    public final String campaignId;
    public final int buttonIndex;

    /**
     * Constructor for ClickTrackingTask.
     *
     * @param buttonIndex The button index clicked (0 when no button was clicked).
     * @param sourceType  Value stored with the task; not sent with the request.
     * @param context     The application context.
     * @param campaignId  The campaign ID associated with the notification.
     * @param requestId   The request ID for tracking.
     * @param pushType    The type of push notification.
     * @param url         The URL the tracking request is sent to.
     */
    public ClickTrackingTask(int buttonIndex, int sourceType, Context context, String campaignId, String requestId, String pushType, String url) {
        this.context = context;
        this.campaignId = campaignId;
        this.requestId = requestId;
        this.pushType = pushType;
        this.url = url;
        this.sourceType = sourceType;
        this.buttonIndex = buttonIndex;
    }

    @Override
    public final void run() {
        PreferenceUtil preferences = PreferenceUtil.getInstance(context);

        // Prepare request data for tracking the click event
        Map<String, String> params = new HashMap<>();
        params.put("pid", preferences.getIdData("pid"));
        params.put("ver", "3.2.3");
        params.put("cid", campaignId);
        params.put("bKey", AppUtils.getBKey(context));
        params.put("rid", requestId);
        params.put("push_type", pushType);
        params.put("op", "click");
        // Read from NotificationActionReceiver's static fields when the task runs, not when it was
        // constructed.
        params.put("ln", NotificationActionReceiver.lnValue);
        params.put("ap", NotificationActionReceiver.apValue);
        params.put("ti", NotificationActionReceiver.tiValue);

        // Add button index if applicable
        if (buttonIndex != 0) {
            params.put("btn", "" + buttonIndex);
        }

        // Log the tracking data asynchronously
        DebugLogFiles.writeDebugLogAsync(context, params.toString(), "clickData");

        // Send tracking data via API request
        ApiClient.sendRequest(url, params, null, new ClickResponseCallback(this, preferences, params));
    }
}
