/*
 * Collects stateless helpers: timer maths, notification settings read from resources, the device
 * key, Bundle and JSON conversion, and logging. Several of them read the context held in
 * mireTix.appContext.
 */
package com.miretix;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

/** Small helpers the SDK's parts share. */
public abstract class AppUtils {

    /**
     * The per-domain config comes encoded from the server. It is not decoded here (the project
     * decodes no hidden config), so callers get "" and keep their defaults.
     */
    public static String decodeConfig(String encoded) {
        return "";
    }

    /**
     * Seconds left of a timer of expiry seconds that started at createdOn (epoch millis), or ""
     * when there is no timer, it is not a number, or it has run out.
     */
    public static String getRemainingSeconds(long createdOn, String expiry) {
        try {
            // For example, a createdOn of 1,000,000 ms is 1000 s. With expiry "60" the end is 1060
            // s, so at 1030 s this gives 30. Milliseconds are cut to whole seconds first.
            long left = createdOn / 1000 + Long.parseLong(expiry.trim()) - System.currentTimeMillis() / 1000;
            return left > 0 ? String.valueOf(left) : "";
        } catch (Exception e) {
            return "";
        }
    }

    /** 0 (no timeout) without a timer; a timer that has run out takes the notification away at once. */
    public static long getTimeoutMillis(Payload payload) {
        return payload.getExpiryTimerValue() == null || payload.getExpiryTimerValue().isEmpty() ? 0L : 1L;
    }

    public static boolean usesAlternatePadding() {
        // Read from resources on every call; a missing resource makes getBoolean throw.
        return mireTix.appContext.getResources().getBoolean(R.bool.miretix_alternate_padding);
    }

    /** The accent set as hex ARGB in miretix_notification_color, or null when none is set. */
    public static BigInteger getNotificationColor() {
        String hex = mireTix.appContext.getString(R.string.miretix_notification_color);
        // Parsed in base 16 into a BigInteger, which holds a full ARGB value such as FF000000 as a
        // positive number. A non-hex string throws NumberFormatException.
        return hex.isEmpty() ? null : new BigInteger(hex, 16);
    }

    public static int toNotificationId(String tag) {
        // Equal tags give equal ids, so a later notification with the same tag replaces the
        // earlier one.
        return tag.hashCode();
    }

    public static boolean isStickyNotification(Payload payload) {
        // Only the exact string 1 counts; a null flag gives false.
        return "1".equals(payload.getStickyFlag());
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /** The device key sent as bKey. */
    public static String getBKey(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A missing ANDROID_ID becomes an empty string rather than null.
        return id == null ? "" : id;
    }

    public static String bundleToJson(Context context, Bundle bundle) {
        JSONObject json = new JSONObject();
        try {
            for (String key : bundle.keySet()) {
                // Every value is turned into text, so a null value is stored as the string null
                // and nested types lose their structure.
                json.put(key, String.valueOf(bundle.get(key)));
            }
        } catch (Exception e) {
            logException(context, e.toString(), "AppUtils", "bundleToJson");
        }
        return json.toString();
    }

    public static HashMap<String, String> jsonToMap(JSONObject json) {
        HashMap<String, String> map = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // Values that are not strings are kept as their text form.
            map.put(key, json.optString(key));
        }
        return map;
    }

    public static void logException(Context context, String message, String className, String method) {
        // Everything goes to Logcat at error level under one tag, as Class.method: message.
        Log.e("mireTix", className + "." + method + ": " + message);
    }

    public static void reportError(Context context, String message, String className, String method) {
        logException(context, message, className, method);
    }
}
