package com.miretix;

import android.content.Context;

public final class TokenUpdateListener implements TokenListener {

    public final Context context;

    public TokenUpdateListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onTokenReceived(String s) {
        PreferenceUtil util = PreferenceUtil.getInstance(context);
        // Null or empty tokens are ignored entirely.
        if (s != null && !s.isEmpty()) {
            // Only the first token flips these flags. registerToken still runs for every non-empty
            // token.
            if (!util.getBoolean("iz_hms_token_updated")) {
                util.setBooleanData("iz_hms_token_updated", true);
                util.setBooleanData("isTokenUpdated", false);
            }
            mireTix.registerToken();
        }
    }
}
