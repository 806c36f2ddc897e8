/*
 * Reports a "view" event for one campaign and request. It builds the parameters from the stored
 * pid, the bKey and the constructor values, then posts them to the supplied endpoint.
 * ImpressionCallback receives the same map.
 */
package com.miretix;

import java.util.HashMap;

public final class ViewEventTask implements Runnable {
    public final String campaignId;
    public final String requestId;
    public final String pushType;
    public final String endpoint;

    public ViewEventTask(String campaignId, String requestId, String pushType, String endpoint) {
        this.campaignId = campaignId;
        this.requestId = requestId;
        this.pushType = pushType;
        this.endpoint = endpoint;
    }

    @Override
    public final void run() {
        // Reads preferences through mireTix.appContext, so that context must be set before this
        // task runs.
        PreferenceUtil preference = PreferenceUtil.getInstance(mireTix.appContext);
        HashMap<String, String> params = new HashMap<>();
        // The pid is read when the task runs, not when it is created.
        params.put("pid", preference.getIdData("pid"));
        params.put("cid", this.campaignId);
        params.put("bKey", AppUtils.getBKey(mireTix.appContext));
        params.put("rid", this.requestId);
        params.put("op", "view");
        params.put("push_type", this.pushType);
        params.put("ver", "3.2.3");

        ApiClient.sendRequest(this.endpoint, params, null, new ImpressionCallback(params));
    }
}
