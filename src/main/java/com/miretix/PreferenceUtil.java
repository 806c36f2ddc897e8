/*
 * One process-wide instance over two private SharedPreferences files: general settings in one,
 * identifiers such as pid in the other. Every getter returns a fixed default for a missing key:
 * empty string, false or 0. Every setter uses apply, which updates memory at once and writes to
 * disk in the background.
 */
package com.miretix;

import android.content.Context;
import android.content.SharedPreferences;

/** The SDK's settings; ids such as pid live in a file of their own. */
public final class PreferenceUtil {
    private static PreferenceUtil instance;
    private final SharedPreferences data;
    private final SharedPreferences ids;
    private Context context;

    private PreferenceUtil(Context context) {
        data = context.getSharedPreferences("miretix", Context.MODE_PRIVATE);
        ids = context.getSharedPreferences("miretix_ids", Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceUtil getInstance(Context context) {
        Context app = context.getApplicationContext();
        // Only the application context is held, never an activity. The cached instance is rebuilt
        // only when the application context differs by identity from the stored one.
        if (instance == null || instance.context != app) {
            instance = new PreferenceUtil(app);
            // Set after construction because the constructor does not store it, and the check
            // above depends on it.
            instance.context = app;
        }
        return instance;
    }

    public String getStringData(String key) {
        return data.getString(key, "");
    }

    public void setStringData(String key, String value) {
        data.edit().putString(key, value).apply();
    }

    public void removeKey(String key) {
        data.edit().remove(key).apply();
    }

    public boolean getBoolean(String key) {
        return data.getBoolean(key, false);
    }

    public void setBooleanData(String key, boolean value) {
        data.edit().putBoolean(key, value).apply();
    }

    public void setLongData(String key, long value) {
        data.edit().putLong(key, value).apply();
    }

    public long getLongData(String key) {
        return data.getLong(key, 0L);
    }

    public void setIntData(String key, int value) {
        data.edit().putInt(key, value).apply();
    }

    public String getIdData(String key) {
        return ids.getString(key, "");
    }

    public void setIdData(String key, String value) {
        ids.edit().putString(key, value).apply();
    }
}
