// Stand-in for Google Mobile Ads (not served here): loads complete with a plain ad; see README.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.StandIn;

/** A plain native ad: empty texts, no icon and no media. */
public class NativeAd {
    private OnPaidEventListener onPaidEventListener;

    public String getHeadline() {
        return "";
    }

    public String getBody() {
        return "";
    }

    public String getCallToAction() {
        return "";
    }

    public Image getIcon() {
        return null;
    }

    public MediaContent getMediaContent() {
        return null;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /** Called when a NativeAdView shows this ad. */
    void onShown() {
        // Fires on every setNativeAd, always with zero value; the SDK reports the ad's estimated
        // earnings instead.
        if (onPaidEventListener != null) {
            onPaidEventListener.onPaidEvent(StandIn.zeroValue());
        }
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
