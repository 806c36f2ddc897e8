// Stand-in for AppLovin MAX (not served here): loads complete with a plain ad; see README.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.StandIn;

/** A plain interstitial: showAd() reports displayed, then hidden; a shown ad must be loaded again. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loadedAd;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> {
            if (StandIn.noFill) {
                if (listener != null) {
                    listener.onAdLoadFailed(adUnitId, StandIn.noFillError());
                }
                return;
            }
            loadedAd = StandIn.plainAd(adUnitId);
            if (listener != null) {
                listener.onAdLoaded(loadedAd);
            }
        });
    }

    public boolean isReady() {
        return loadedAd != null;
    }

    /**
     * The ad is reported hidden on the next main-thread message with nothing on screen, whereas
     * MAX reports hidden only once the user closes the ad.
     */
    public void showAd() {
        final MaxAd ad = loadedAd;
        loadedAd = null;
        if (ad == null) {
            StandIn.post(() -> {
                if (listener != null) {
                    listener.onAdDisplayFailed(StandIn.plainAd(adUnitId), StandIn.error("No ad is ready."));
                }
            });
            return;
        }
        StandIn.post(() -> {
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
            if (revenueListener != null) {
                revenueListener.onAdRevenuePaid(ad);
            }
            StandIn.post(() -> {
                if (listener != null) {
                    listener.onAdHidden(ad);
                }
            });
        });
    }
}
