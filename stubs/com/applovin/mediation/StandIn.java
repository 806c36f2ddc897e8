// Stand-in for AppLovin MAX (not served here): loads complete with a plain ad; see README.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

/** Test switch and shared helpers of the stand-in. */
public final class StandIn {
    /** When true, every load reports failure (no fill) instead of a plain ad. */
    public static boolean noFill = false;

    private static final int ERROR_CODE_NO_FILL = 204;

    private StandIn() {
    }

    /** Runs on the main thread, after the caller's current message. */
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** A plain ad of the given unit, earning nothing. */
    public static MaxAd plainAd(String adUnitId) {
        return new PlainAd(adUnitId);
    }

    public static MaxError noFillError() {
        return new PlainError(ERROR_CODE_NO_FILL, "No fill");
    }

    public static MaxError error(String message) {
        return new PlainError(-1, message);
    }

    private static final class PlainAd implements MaxAd {
        private final String adUnitId;

        PlainAd(String adUnitId) {
            this.adUnitId = adUnitId;
        }

        @Override
        public String getAdUnitId() {
            return adUnitId;
        }

        @Override
        public double getRevenue() {
            return 0.0;
        }
    }

    private static final class PlainError implements MaxError {
        private final int code;
        private final String message;

        PlainError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
}
