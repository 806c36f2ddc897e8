// Stand-in for Firebase Analytics (not served here): events go to the log; see README.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        // Unlike the SDK, names and parameters are not checked; any event is logged as given.
        Log.i(TAG, "event " + name + " " + (params == null ? "{}" : params.toString()));
    }

    public static final class Param {
        public static final String CURRENCY = "currency";
        public static final String VALUE = "value";

        private Param() {
        }
    }
}
