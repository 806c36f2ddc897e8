/*
 * Turns the outcome of one ad mediation payload request into updates on the static lists kept by
 * AdMediationManager. A JSON object body goes straight to processAdResponse, and a JSON array is
 * wrapped in an object first. Any other body, a parse error or a request failure adds a failure
 * record to failedResults. Mediation data is sent when failedResults reaches the size of
 * adRequests with no successes, and right away on any failure for ad type 4.
 */
package com.miretix;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * {@link ApiCallback} for an ad mediation {@link Payload} request.
 *
 * <p>It handles both success and failure responses, records tracking data
 * and notifies {@link AdMediationManager}.</p>
 */
public final class PayloadResponseHandler extends ApiCallback {
    public final Payload payload;
    /**
     * Time the request began, in System.currentTimeMillis units; a response arriving at 1350 for a
     * start of 1000 records 350 ms.
     */
    public final long startTime;
    public  final  int slot ;
    /**
     * Selects extra handling: 4 sends mediation data on every failure, and 6 may process a null
     * response in onFailure.
     */
    public final int  adType;

    public PayloadResponseHandler(Payload payload, long startTime, int slot, int adType) {
        this.payload = payload;
        this.startTime = startTime;
        this.slot=slot;
        this.adType=adType;
    }

    @Override
    public final void onSuccess(final String res) {
        super.onSuccess(res);
        // A null body skips parsing, the records and even the success log.
        if (res != null) {
            try {
               JSONObject responseObj = null;
                // The raw body is kept before parsing, so it is recorded even if it later fails to
                // parse.
                AdMediationManager.rawResponses.add(res);
                // nextValue reads only the leading value to pick a branch; an empty body throws
                // into the catch, while plain text, a number or the literal null fall to the last
                // branch.
                Object json = new JSONTokener(res).nextValue();
               if (json != null) {
               if (json instanceof JSONObject) {
                   responseObj =new JSONObject(res);
                   payload.setResponseTime(System.currentTimeMillis() - startTime);
                   AdMediationManager.preferenceUtil.setLongData("start",payload.getStartTime());
                   payload.setSlot(slot);
                   AdMediationManager.processAdResponse(payload,  responseObj, adType);

               }else if (json instanceof JSONArray) {
                   JSONObject jsonObject = new JSONObject();
                   JSONArray array = new JSONArray(res);
                   // An array is stored under the empty key so processAdResponse always gets an
                   // object: [1,2] becomes {"":[1,2]}.
                   jsonObject.put("",array);
                   payload.setResponseTime(System.currentTimeMillis() - startTime);
                   AdMediationManager.preferenceUtil.setLongData("start",payload.getStartTime());
                   payload.setSlot(slot);
                   AdMediationManager.processAdResponse(payload, jsonObject, adType);


               }else {
                   // A body that is neither object nor array counts as a failed request, with the
                   // elapsed time in t.
                   JSONObject responsePayload = new JSONObject();
                   responsePayload.put("b", -1);
                   responsePayload.put("a", payload.getAdId());
                   responsePayload.put("t", System.currentTimeMillis() - startTime);
                   responsePayload.put("rb", -1);
                   responsePayload.put("ln", "");
                   responsePayload.put("ctr", "");
                   AdMediationManager.failedResults.add(responsePayload);
                   // Only ad type 4 sends mediation data from this branch; other types send
                   // nothing here.
                   if (adType == 4) {
                       AdMediationManager.sendMediationData(AdMediationManager.createMediationData(payload), payload);
                   }
               }
               }
            }catch (JSONException e) {
                // The nested try keeps any error raised while building the failure record from
                // escaping onSuccess; it is reported instead.
                try {
                    // Only a parse error removes the tp preference key; the non-JSON branch above
                    // leaves it in place.
                    AdMediationManager.preferenceUtil.removeKey("tp");
                    JSONObject responsePayload = new JSONObject();
                    responsePayload.put("b", -1);
                    responsePayload.put("a", payload.getAdId());
                    responsePayload.put("t", System.currentTimeMillis() - startTime);
                    responsePayload.put("rb", -1);
                    responsePayload.put("ln", "");
                    responsePayload.put("ctr", "");
                    AdMediationManager.failedResults.add(responsePayload);
                    if (adType == 4) {
                        AdMediationManager.sendMediationData(AdMediationManager.createMediationData(payload), payload);
                    // Both sides subtract 1, so this is true when the sizes are equal. Mediation
                    // data is sent when every request has failed and none succeeded, unless the
                    // ad type 4 branch above has just sent it.
                    } else if (AdMediationManager.failedResults.size() - 1 == AdMediationManager.adRequests.size() - 1) {
                        if (AdMediationManager.successResults.isEmpty()) {
                            AdMediationManager.sendMediationData(AdMediationManager.createMediationData(payload), payload);
                        }
                    }
                }catch (Exception ex){
                    AppUtils.reportError(mireTix.appContext,ex.toString(),"AdMediation","processPayload");
                }
            }

            mireTix.log(LogLevel.DEBUG, "AdMediation", "-success: " + res,"PayloadResponse");

        }
    }

    @Override
    public final void onFailure(int statusCode, String responseErrorMsg, Throwable throwable) {
        super.onFailure(statusCode, responseErrorMsg, throwable);
        try {
            JSONObject responsePayload = new JSONObject();
            responsePayload.put("b", -1);
            responsePayload.put("a", payload.getAdId());
            responsePayload.put("rb", -1);
            // && binds tighter than ||, so t is -2 whenever the timeout count is non-zero,
            // whatever the status: status 500 with count 1 gives -2, and status -1 with limit 0
            // and count 0 gives -1.
            if (statusCode == -1 && payload.getTimeoutLimit() != 0 || payload.getTimeoutCount() != 0) {
                responsePayload.put("t", -2);
            } else {
                responsePayload.put("t", -1);
            }
            responsePayload.put("ln", "");
            responsePayload.put("ctr", "");
            AdMediationManager.failedResults.add(responsePayload);
            // Unlike the parse-error path, this also requires pendingList to be empty before
            // sending.
            if (AdMediationManager.failedResults.size() == AdMediationManager.adRequests.size()) {
                if (AdMediationManager.successResults.isEmpty()) {
                    if (AdMediationManager.pendingList.isEmpty()) {
                        AdMediationManager.sendMediationData(AdMediationManager.createMediationData(payload), payload);
                    }
                }
            }

            if (adType == 6) {
                // With three requests, the first failure after two successes, or a second failure
                // after one success, triggers processing with a null response.
                if (AdMediationManager.successResults.size() == AdMediationManager.adRequests.size()-1&&AdMediationManager.failedResults.size()==1) {
                    AdMediationManager.processAdResponse(payload,  null, adType);
                }else if (AdMediationManager.failedResults.size() == AdMediationManager.adRequests.size()-1&&AdMediationManager.successResults.size()==1) {
                    AdMediationManager.processAdResponse(payload,  null, adType);
                }
            }
            if (adType == 4) {
                AdMediationManager.sendMediationData(AdMediationManager.createMediationData(payload), payload);
            }
            mireTix.log(LogLevel.ERROR, "AdMediation", "-failure: " + responseErrorMsg,"PayloadResponse");

        } catch (Exception ex) {
            // Any exception is reported rather than rethrown, so exceptions do not escape to the
            // caller.
            AppUtils.reportError(mireTix.appContext, ex.toString(), "AdMediation", "processPayload -failure");
        }
    }
}
