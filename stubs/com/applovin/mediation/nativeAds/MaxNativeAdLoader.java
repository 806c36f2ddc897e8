// Stand-in for AppLovin MAX (not served here): loads complete with a plain ad; see README.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.StandIn;

/** Loads plain native ads for manual rendering (the listener gets no view) and renders them. */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener nativeAdListener;
    private MaxAdRevenueListener revenueListener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.nativeAdListener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> {
            if (nativeAdListener == null) {
                return;
            }
            if (StandIn.noFill) {
                nativeAdListener.onNativeAdLoadFailed(adUnitId, StandIn.noFillError());
            } else {
                nativeAdListener.onNativeAdLoaded(null, StandIn.plainAd(adUnitId));
            }
        });
    }

    /** Shows the ad in the view and reports its (zero) revenue. */
    public boolean render(MaxNativeAdView nativeAdView, MaxAd ad) {
        nativeAdView.showPlainAd();
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(ad);
        }
        return true;
    }
}
