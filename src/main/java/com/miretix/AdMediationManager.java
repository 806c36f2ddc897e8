/*
 * Keeps process-wide lists for one round of mediation and turns them into a request.
 * processAdResponse drops a payload from the pending list and keeps any answer.
 * createMediationData snapshots the success and failure lists into JSON with the payload's ad id.
 * sendMediationData posts that JSON with the stored pid and the payload's cid.
 */
package com.miretix;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Waterfall bookkeeping of one round of ad-mediation requests: the answers and failures that
 * PayloadResponseHandler records, sent to the SDK's server as mediation data.
 */
public abstract class AdMediationManager {
    static final String MEDIATION_URL = "https://med.notify-api.example/mediation";
    public static final List<String> rawResponses = new ArrayList<>();
    public static final List<JSONObject> failedResults = new ArrayList<>();
    public static final List<JSONObject> successResults = new ArrayList<>();
    public static final List<Payload> adRequests = new ArrayList<>();
    public static final List<Payload> pendingList = new ArrayList<>();
    public static PreferenceUtil preferenceUtil;

    /** Records an answer; a null response only ends the payload's wait. */
    public static void processAdResponse(Payload payload, JSONObject response, int adType) {
        pendingList.remove(payload);
        if (response != null) successResults.add(response);
    }

    public static JSONObject createMediationData(Payload payload) {
        JSONObject data = new JSONObject();
        try {
            // The keys are a, success and failed. The arrays are built from the lists at this
            // moment, so later additions do not appear in them.
            data.put("a", payload.getAdId());
            data.put("success", new JSONArray(successResults));
            data.put("failed", new JSONArray(failedResults));
        } catch (Exception e) {
            AppUtils.logException(mireTix.appContext, e.toString(), "AdMediation", "createMediationData");
        }
        return data;
    }

    public static void sendMediationData(JSONObject data, Payload payload) {
        java.util.HashMap<String, String> params = new java.util.HashMap<>();
        params.put("pid", PreferenceUtil.getInstance(mireTix.appContext).getIdData("pid"));
        params.put("cid", payload.getCid());
        params.put("val", data.toString());
        // Sent without headers; the answer goes to a DefaultApiCallback.
        ApiClient.sendRequest(MEDIATION_URL, params, null, new DefaultApiCallback());
    }
}
