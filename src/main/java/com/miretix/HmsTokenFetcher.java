/*
 * Fetches an HMS push token on a background thread and reports it to a TokenListener. start saves
 * the context and listener in static fields and runs fetchTokenSafely, which calls fetchHmsToken.
 * A non-empty token is stored under hms_token and passed on, while an empty token or any failure
 * gives the listener null.
 */
package com.miretix;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

public class HmsTokenFetcher {
    public static TokenListener callback;
    public static Context context;
    public static boolean fallbackSent = false;

    public static void pauseThirtySeconds() {
        try {
            Thread.sleep(30000);
        } catch (InterruptedException ignored) {
        }
    }

    /**
     * Reads the app id from the AGConnect config and asks for a token with scope HCM. On an empty
     * token the listener gets null at once and, after a 30-second wait on the same thread, again
     * unless fallbackSent is true.
     */
    public final void fetchHmsToken(Context context, TokenListener callback) throws ApiException {
        try {
            String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
            String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");

            if (!TextUtils.isEmpty(token)) {
                PreferenceUtil.getInstance(context).setStringData("hms_token", token);
                callback.onTokenReceived(token);
            } else {
                callback.onTokenReceived(null);
                notifyFailureIfNotReady(callback);
            }

        } catch (Exception e) {
            callback.onTokenReceived(null);
            AppUtils.logException(mireTix.appContext, e.getMessage(), "mireTix", "initHmsService");
        }
    }

    public void start(Context context, TokenListener callback) {
        HmsTokenFetcher.context = context;
        HmsTokenFetcher.callback = callback;

        // A new thread keeps the token request and the 30-second sleep off the caller's thread.
        new Thread(() -> fetchTokenSafely(context, callback)).start();
    }

    public final void fetchTokenSafely(Context context, TokenListener callback) {
        try {
            fetchHmsToken(context, callback);
        } catch (ApiException e) {
            e.toString();
            callback.onTokenReceived(null);

            String errorMessage = e.getMessage();
            AppUtils.logException(mireTix.appContext, errorMessage, "mireTix", "initHmsService");
        }
    }

    public void notifyFailureIfNotReady(TokenListener callback) {
        pauseThirtySeconds();

        if (!fallbackSent) {
            callback.onTokenReceived(null);
        }
    }
}
