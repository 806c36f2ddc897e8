// Stand-in for Google Mobile Ads (not served here): loads complete with a plain ad; see README.
package com.google.android.gms.ads.interstitial;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;
import com.google.android.gms.ads.StandIn;

/** A plain interstitial: show() reports shown, then dismissed; it shows once. */
public class InterstitialAd extends FullScreenAd {
    private InterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        // Nothing is requested, unlike the SDK: context and adRequest go unused; StandIn.noFill
        // alone decides.
        StandIn.post(() -> {
            if (StandIn.noFill) {
                loadCallback.onAdFailedToLoad(StandIn.noFillError());
            } else {
                loadCallback.onAdLoaded(new InterstitialAd(adUnitId));
            }
        });
    }
}
