/*
 * Sends user properties to the server, but only those whose normalized values differ from the ones
 * stored locally. sendUserProperties filters on a new thread and then calls
 * sendUserPropertiesToServer. That method posts when a pid and a push token both exist, and
 * otherwise keeps the batch in preferences. The editor for the "user_properties" preferences is
 * passed through to UserPropertiesCallback without being applied here.
 */
package com.miretix;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public abstract class UserPropertyManager {

    public static void sendUserPropertiesToServer(Context context, HashMap<String, String> userProperties,
                                                   SharedPreferences.Editor propertiesEditor) {
        try {

            PreferenceUtil preference = PreferenceUtil.getInstance(context);
            // The FCM-style "deviceToken" is checked first, with "hms_token" as the fallback, so
            // either token enables sending.
            boolean isValidTokenAvailable = !preference.getStringData("deviceToken").isEmpty();

            if (!isValidTokenAvailable) {

                isValidTokenAvailable = !preference.getStringData("hms_token").isEmpty();
            }

            String pid = preference.getIdData("pid");

            // An empty pid blocks sending even when a token exists.
            if (!pid.isEmpty() && isValidTokenAvailable) {

                JSONObject propertiesObject = new JSONObject(userProperties);
                HashMap<String, String> payloadMap = new HashMap<>();
                payloadMap.put("pid", pid);
                payloadMap.put("act", "add");
                payloadMap.put("et", "userp");
                payloadMap.put("bKey", AppUtils.getBKey(context));
                payloadMap.put("val", propertiesObject.toString());
                // The callback receives the original properties, the editor, and the exact
                // payload, so it can act on the outcome of this request.
                ApiClient.sendRequest("https://prp.notify-api.example/prp", payloadMap, null,
                        new UserPropertiesCallback(userProperties, propertiesEditor, preference, payloadMap, context));
            }
            else {
                // Without a push token or pid the properties are kept locally for a later send
                preference.setStringData("userPropertiesData", new JSONObject(userProperties).toString());
            }
        }
        catch (Exception e) {
            // Any failure, including JSON or preference errors, is reported rather than thrown, so
            // callers on the worker thread never see it.
            AppUtils.reportError(context, "Error saving user properties to SharedPreferences: " + e.getMessage(), "sendUserPropertiesToServer", "UserPropertyManager");
        }
    }

    public static void sendUserProperties(Context context, HashMap<String, String> userProperties) {

        // Null or empty input returns before any thread is started.
        if (context == null || userProperties == null || userProperties.isEmpty()) {
            return;
        }

        // Work runs on a new plain thread per call. Two close calls can therefore race on the same
        // stored values.
        Thread thread = new Thread(() -> {
            try {
                SharedPreferences sharedPreferences = context.getSharedPreferences("user_properties", Context.MODE_PRIVATE);
                SharedPreferences.Editor propertiesEditor = sharedPreferences.edit();
                HashMap<String, String> changedProperties = new HashMap<>();

                for (Map.Entry<String, String> entry : userProperties.entrySet()) {

                    // Keys and values are lowercased, so "Tier"="Gold" and "tier"="gold" normalize
                    // alike. When keys collide after lowercasing or truncation, the entry iterated
                    // last wins, and HashMap order is unspecified.
                    String key = entry.getKey().toLowerCase();
                    // A null value becomes the string "null" rather than being skipped.
                    String value = String.valueOf(entry.getValue()).toLowerCase();

                    // Keys are cut to 32 characters and values to 64, and comparison uses the cut
                    // strings.
                    if(key.length() > 32){ key = key.substring(0,32); }
                    if(value.length() > 64){ value = value.substring(0,64);  }

                    String existingValue = sharedPreferences.getString(key, null);
                    // A key that has never been stored gives null, which never equals the value,
                    // so new keys always count as changed.
                    if (!value.equals(existingValue)) {
                        changedProperties.put(key, value);
                    }
                }

                if (!changedProperties.isEmpty()) {
                    sendUserPropertiesToServer(context, changedProperties, propertiesEditor);
                }
                else {
                    // Nothing is sent when every property matches what is stored.
                    mireTix.log(LogLevel.DEBUG, "UserPropertyManager", "Already Added -> " + userProperties, "sendUserProperties");
                }

            }
            catch (Exception exception) {

                AppUtils.reportError(context, "Exception in sendUserProperties: " + exception.getMessage() + userProperties.toString(), "UserPropertyManager", "sendUserProperties");
            }

        });
        thread.start();

    }
}
