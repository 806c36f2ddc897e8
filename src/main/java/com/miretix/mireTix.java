/*
 * Static entry point of the push SDK, sharing appContext and the preference store with its parts.
 * registerToken first makes sure a token exists, asking HMS or FCM and re-entering when one
 * arrives. It then sends the token and skips repeats through the isTokenUpdated flag, which
 * setSubscription and a new token clear to force another send. Events wait on the same flag, with
 * the last one kept in preferences. View events go out on their own threads, singly or as the
 * hybrid batch saved by NotificationHelper.
 */
package com.miretix;

import android.content.Context;
import android.os.Build;
import android.text.format.DateUtils;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/** The push SDK's entry point: process-wide state and the calls the app and the SDK's parts make. */
public class mireTix {
    static final String REGISTER_URL = "https://api.notify-api.example/register";
    static final String VIEW_URL = "https://api.notify-api.example/view";
    static final String IMPRESSION_URL = "https://api.notify-api.example/impression";
    static final String CLICK_URL = "https://api.notify-api.example/click";
    static final String VISIT_URL = "https://api.notify-api.example/visit";
    static final String EVENT_URL = "https://api.notify-api.example/event";

    /** Set when the application starts (QKApplication). */
    public static Context appContext;
    /** Drawable shown as a push's banner when it brings none; 0 for the app icon. */
    public static int bannerImage = 0;
    public static Builder mBuilder;

    /** Listener the app may give for registered tokens. */
    public static class Builder {
        public TokenListener tokenListener;

        public static void onTokenRegistered(Builder builder) {
            if (builder.tokenListener != null) {
                PreferenceUtil prefs = PreferenceUtil.getInstance(appContext);
                String token = prefs.getStringData("deviceToken");
                // An empty FCM token falls back to the HMS token, which may itself be empty.
                builder.tokenListener.onTokenReceived(token.isEmpty() ? prefs.getStringData("hms_token") : token);
            }
        }
    }

    /** Turns the user's push subscription on or off; the server learns of it with the token. */
    public static void setSubscription(boolean enable) {
        // Before the application sets appContext, nothing is stored and the call is lost.
        if (appContext == null) return;
        PreferenceUtil prefs = PreferenceUtil.getInstance(appContext);
        // The flag is cleared only on a real change, so repeating the same value does not force
        // another send.
        if (!prefs.getStringData("subscription").equals(enable ? "1" : "0")) {
            prefs.setStringData("subscription", enable ? "1" : "0");
            prefs.setBooleanData("isTokenUpdated", false);
        }
        // Sends nothing once registered; a registration that failed is tried again.
        registerToken();
    }

    /**
     * Sends the push token to the server once (until the token or the subscription changes). With
     * no token yet, one is asked of HMS on Huawei devices and of FCM elsewhere, and the answer
     * comes back here.
     */
    public static void registerToken() {
        if (appContext == null) return;
        PreferenceUtil prefs = PreferenceUtil.getInstance(appContext);
        // pid defaults to the app id resource on first use and is not overwritten afterwards here.
        if (prefs.getIdData("pid").isEmpty()) prefs.setIdData("pid", appContext.getString(R.string.miretix_app_id));
        String token = prefs.getStringData("deviceToken");
        String hmsToken = prefs.getStringData("hms_token");
        // A token is requested only when neither token is stored. The return below means this call
        // sends nothing, and the answer to the request drives the next attempt.
        if (token.isEmpty() && hmsToken.isEmpty()) {
            // Huawei devices are matched by manufacturer name, ignoring case.
            if (Build.MANUFACTURER.equalsIgnoreCase("Huawei")) {
                new HmsTokenFetcher().start(appContext, new TokenUpdateListener(appContext));
            } else {
                FirebaseMessaging.getInstance().getToken().addOnSuccessListener(t -> {
                    // A null or empty token is ignored, so registration stays pending until
                    // onNewToken or another call.
                    if (t != null && !t.isEmpty()) {
                        prefs.setStringData("deviceToken", t);
                        // Re-entering now finds the stored token and continues to the send.
                        registerToken();
                    }
                });
            }
            return;
        }
        // Once isTokenUpdated is true, nothing is sent until something sets it back to false, as
        // setSubscription and onNewToken do.
        if (prefs.getBoolean("isTokenUpdated")) return;
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", prefs.getIdData("pid"));
        params.put("bKey", AppUtils.getBKey(appContext));
        params.put("token", token);
        params.put("hms_token", hmsToken);
        // Any stored value other than "0", including the empty value before setSubscription was
        // ever called, is sent as subscribed.
        params.put("sub", prefs.getStringData("subscription").equals("0") ? "0" : "1");
        params.put("ver", "3.2.3");
        DebugLogFiles.writeDebugLogAsync(appContext, params.toString(), "RegisterToken");
        ApiClient.sendRequest(REGISTER_URL, params, null, new TokenRegisteredCallback(prefs));
    }

    /** Tells the server of today's visit, once a day. */
    public static void lastVisitApi(Context context) {
        PreferenceUtil prefs = PreferenceUtil.getInstance(context);
        // Days are counted in UTC from the epoch, so the daily boundary is midnight UTC. For
        // example, 1.5 days in millis gives day 1.
        long day = System.currentTimeMillis() / DateUtils.DAY_IN_MILLIS;
        if (prefs.getLongData("lastVisitDay") == day) return;
        // The day is saved before the request, so a failed request is not retried that day.
        prefs.setLongData("lastVisitDay", day);
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", prefs.getIdData("pid"));
        params.put("bKey", AppUtils.getBKey(context));
        params.put("op", "visit");
        ApiClient.sendRequest(VISIT_URL, params, null, new DefaultApiCallback());
    }

    public static void notificationView(Payload payload) {
        new Thread(new ViewEventTask(payload.getCid(), payload.getRid(), payload.getPushType(), VIEW_URL)).start();
    }

    /** Hybrid mode: the views of all saved pushes go out together, then the saved array is cleared. */
    public static void notificationViewHybrid(String payloadJsonArray, Payload payload) {
        try {
            JSONArray array = new JSONArray(payloadJsonArray);
            // An entry that fails to parse ends the loop and skips the clear, so the whole saved
            // array remains, including entries already sent.
            for (int i = 0; i < array.length(); i++) notificationView(new Payload(array.getJSONObject(i)));
            PreferenceUtil.getInstance(appContext).setStringData("payloadJsonArray", "");
        } catch (Exception e) {
            AppUtils.logException(appContext, e.toString(), "mireTix", "notificationViewHybrid");
        }
    }

    public static void addUserProperty(Map<String, String> properties) {
        // The map is copied, so later changes by the caller do not reach the request.
        UserPropertyManager.sendUserProperties(appContext, new HashMap<>(properties));
    }

    /** Sends an event once the token is registered; until then the last one is kept for the replay. */
    public static void addEvent(String name, Map<String, String> values) {
        PreferenceUtil prefs = PreferenceUtil.getInstance(appContext);
        // Before registration only the latest event survives, because each call overwrites both
        // keys.
        if (!prefs.getBoolean("isTokenUpdated")) {
            prefs.setStringData("eventLocalDataEN", name);
            prefs.setStringData("eventLocalDataEV", new JSONObject(values).toString());
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pid", prefs.getIdData("pid"));
        params.put("bKey", AppUtils.getBKey(appContext));
        params.put("et", "evt");
        params.put("act", name);
        params.put("val", new JSONObject(values).toString());
        // The kept event is cleared here without being sent; only the current one goes out.
        prefs.setStringData("eventLocalDataEN", "");
        prefs.setStringData("eventLocalDataEV", "");
        ApiClient.sendRequest(EVENT_URL, params, null, new DefaultApiCallback());
    }

    public static void log(LogLevel level, String tag, String message, String method) {
        // Levels other than ERROR and INFO are logged at DEBUG.
        int priority = level == LogLevel.ERROR ? Log.ERROR : level == LogLevel.INFO ? Log.INFO : Log.DEBUG;
        Log.println(priority, tag, method + ": " + message);
    }
}
