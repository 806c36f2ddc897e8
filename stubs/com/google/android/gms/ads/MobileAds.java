// Stand-in for Google Mobile Ads (not served here): loads complete with a plain ad; see README.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.Map;

public final class MobileAds {
    private static InitializationStatus status;

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandIn.post(() -> {
            if (status == null) {
                final Map<String, AdapterStatus> adapters = Collections.singletonMap(
                        MobileAds.class.getName(), (AdapterStatus) new AdapterStatus() { });
                status = () -> adapters;
            }
            if (listener != null) {
                listener.onInitializationComplete(status);
            }
        });
    }

    /** Null until an initialize has completed. */
    public static InitializationStatus getInitializationStatus() {
        return status;
    }
}
