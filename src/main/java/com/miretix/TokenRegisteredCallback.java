package com.miretix;

import org.json.JSONObject;

public final class TokenRegisteredCallback extends ApiCallback {
    public final PreferenceUtil preferences;

    /**
     * Constructor to initialize the callback with preferences.
     *
     * @param preferences The preferences instance to store and retrieve data.
     */
    public TokenRegisteredCallback(PreferenceUtil preferences) {
        super();
        this.preferences = preferences;
    }

    /**
     * Called when the API call is successful.
     * This method updates preferences and adds the stored user properties and event, if any.
     *
     * @param response The API response received as a string.
     */
    @Override
    public final void onSuccess(String response) {
        super.onSuccess(response);
        mireTix.lastVisitApi(mireTix.appContext);

        if (mireTix.mBuilder != null) {
            mireTix.Builder.onTokenRegistered(mireTix.mBuilder);
        }

        // Update preferences with registration status and timestamp
        preferences.setBooleanData("isTokenUpdated", true);
        // These two writes sit outside the try, so they persist even if the replay below fails.
        preferences.setLongData("deviceRegistrationTimeStamp", System.currentTimeMillis());

        try {
            // Store consent status
            preferences.setBooleanData("iz_isConsentStored", true);
            preferences.setIntData("iz_cantStoredQueue", 1);

            // Retrieve and add user properties if available
            if (!preferences.getStringData("userPropertiesData").isEmpty()) {
                JSONObject userProperties = new JSONObject(preferences.getStringData("userPropertiesData"));
                mireTix.addUserProperty(AppUtils.jsonToMap(userProperties));
            }

            // Retrieve and add event data if available
            if (!preferences.getStringData("eventLocalDataEN").isEmpty()
                    && !preferences.getStringData("eventLocalDataEV").isEmpty()) {
                JSONObject eventValue = new JSONObject(preferences.getStringData("eventLocalDataEV"));
                mireTix.addEvent(preferences.getStringData("eventLocalDataEN"), AppUtils.jsonToMap(eventValue));
            }
        } catch (Exception e) {
            AppUtils.logException(mireTix.appContext, e.toString(), "registerToken1", "mireTix");
        }
    }
}
