/*
 * Handles the reply to a user-properties upload so that the local copy follows the outcome. On
 * success, every property is written as a string through the caller's SharedPreferences editor and
 * committed with apply, and the pending userPropertiesData entry is emptied. On failure, the whole
 * map is stored there as JSON instead. The editor, PreferenceUtil and both maps come from the
 * caller and are used as given; addedProperties is only logged.
 */
package com.miretix;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public final class UserPropertiesCallback extends ApiCallback {
    public final HashMap userProperties;
    public final SharedPreferences.Editor editor;
    public final PreferenceUtil preferenceUtil;
    public final HashMap addedProperties;
    public final Context context;

    public UserPropertiesCallback(HashMap userProperties, SharedPreferences.Editor editor, PreferenceUtil preferenceUtil, HashMap addedProperties, Context context) {
        this.userProperties = userProperties;
        this.editor = editor;
        this.preferenceUtil = preferenceUtil;
        this.addedProperties = addedProperties;
        this.context = context;
    }

    @Override
    public void onFailure(int code, String errorBody, Throwable throwable) {
        // Stores the map as JSON under userPropertiesData so the properties remain
        // pending.
        super.onFailure(code, errorBody, throwable);preferenceUtil.setStringData("userPropertiesData",new JSONObject(userProperties).toString());}

    @Override
    public void onSuccess(String result) {
        super.onSuccess(result);
        try {
            // Values are stored through toString, so a null value throws NullPointerException. The
            // catch then reports it, and both apply and the clearing of userPropertiesData are
            // skipped.
            for (Map.Entry<String, Object> entry : ((Set<Map.Entry<String, Object>>) userProperties.entrySet())) {
                editor.putString(entry.getKey(), entry.getValue().toString());
            }editor.apply();  preferenceUtil.setStringData("userPropertiesData","");
            mireTix.log(LogLevel.DEBUG, "UserPropertyManager", " Added Successfully -> " + addedProperties, "sendUserProperties");
        } catch (Exception e) {AppUtils.reportError(context, "Error saving user properties to SharedPreferences: " + e.getMessage(), "sendUserPropertiesToServer", "UserPropertyManager");
        }
    }
}
