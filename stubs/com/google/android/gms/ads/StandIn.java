// Stand-in for Google Mobile Ads (not served here): loads complete with a plain ad; see README.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Test switch and shared helpers of the stand-in. */
public final class StandIn {
    /** When true, every load reports failure (no fill) instead of a plain ad. */
    public static boolean noFill = false;

    private static final int ERROR_CODE_NO_FILL = 3;
    private static final String DOMAIN = "com.google.android.gms.ads";

    private StandIn() {
    }

    /** Runs on the main thread, after the caller's current message. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static LoadAdError noFillError() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }

    public static AdError showError(String message) {
        return new AdError(0, message, DOMAIN);
    }

    /** The paid event of a plain ad: nothing earned. */
    public static AdValue zeroValue() {
        return new AdValue(0, "USD", 0L);
    }
}
