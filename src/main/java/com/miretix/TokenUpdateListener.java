/*
 * Handles a received push token by updating preference flags and calling mireTix.registerToken; a
 * null or empty token does nothing.
 */
package com.miretix;

import android.content.Context;

public final class TokenUpdateListener implements TokenListener {

    public final Context context;

    public TokenUpdateListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onTokenReceived(String token) {
        PreferenceUtil prefs = PreferenceUtil.getInstance(context);
        if (token != null && !token.isEmpty()) {
            // Only the first non-empty token sets both flags; later ones still register.
            if (!prefs.getBoolean("iz_hms_token_updated")) {
                prefs.setBooleanData("iz_hms_token_updated", true);
                prefs.setBooleanData("isTokenUpdated", false);
            }
            mireTix.registerToken();
        }
    }
}
