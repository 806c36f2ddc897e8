package com.miretix;

import java.util.HashMap;

/**
 * Reports a "view" event for one notification, using the endpoint given by the caller.
 */
public final class ViewEventTask implements Runnable {
    public final String campaignId;
    public final String notificationId;
    public final String pushType;
    public final String endpoint;

    public ViewEventTask(String campaignId, String notificationId, String pushType, String endpoint) {
        this.campaignId = campaignId;
        this.notificationId = notificationId;
        this.pushType = pushType;
        this.endpoint = endpoint;
    }

    @Override
    public final void run() {
        // Reads preferences through mireTix.appContext, so that context must be set before this
        // task runs.
        PreferenceUtil preference = PreferenceUtil.getInstance(mireTix.appContext);
        HashMap<String, String> pdata = new HashMap<>();
        pdata.put("pid", preference.getIdData("pid"));
        pdata.put("cid", this.campaignId);
        pdata.put("bKey", AppUtils.getBKey(mireTix.appContext));
        pdata.put("rid", this.notificationId);
        pdata.put("op", "view");
        pdata.put("push_type", this.pushType);
        pdata.put("ver", "3.2.3");

        // ImpressionCallback gets the same map that was sent.
        ApiClient.sendRequest(this.endpoint, pdata, null, new ImpressionCallback(pdata));
    }
}
