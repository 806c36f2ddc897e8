// Stand-in for Firebase Remote Config (no server here): keeps the values served to it; see README.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Holds the values a test or run serves (see {@link #serve}); fetchAndActivate makes the served
 * values active. A getter reads the active value, else the static default ("" / false).
 */
public class FirebaseRemoteConfig {
    /** Test switch: when true, fetchAndActivate() fails and the active values stay as they were. */
    public static boolean failFetch = false;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> served = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Drops the instance with its served and active values, and clears failFetch. */
    public static synchronized void reset() {
        instance = null;
        failFetch = false;
    }

    /** Hands over the values the server holds now; the next fetch gets exactly these. */
    public synchronized void serve(Map<String, String> values) {
        served.clear();
        served.putAll(values);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        // Only stored: fetchAndActivate ignores the timeout and minimum interval, so every call
        // activates the served values, where the SDK would reuse a recent fetch.
        this.settings = settings;
        return Tasks.forResult(null);
    }

    /** Completes with true when activating changed the active values. */
    public synchronized Task<Boolean> fetchAndActivate() {
        if (failFetch) {
            // A plain Exception, where the SDK fails with a FirebaseRemoteConfigException.
            return Tasks.forException(new Exception("Remote Config fetch failed."));
        }
        boolean changed = !active.equals(served);
        active.clear();
        active.putAll(served);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }

    /** "1", "true", "t", "yes", "y" and "on" (any case) are true; anything else is false. */
    public boolean getBoolean(String key) {
        switch (getString(key).toLowerCase(Locale.ROOT)) {
            case "1":
            case "true":
            case "t":
            case "yes":
            case "y":
            case "on":
                return true;
            default:
                return false;
        }
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (Map.Entry<String, String> entry : active.entrySet()) {
            final String value = entry.getValue();
            all.put(entry.getKey(), () -> value);
        }
        return all;
    }
}
