// Stand-in for AppLovin MAX (not served here): loads complete with a plain ad; see README.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/** Inflates the binder's layout into itself; a rendered plain ad leaves texts empty, no icon. */
public class MaxNativeAdView extends FrameLayout {
    private final MaxNativeAdViewBinder binder;

    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        this.binder = binder;
        LayoutInflater.from(context).inflate(binder.layoutResourceId, this, true);
    }

    /** Fills the asset views with a plain ad. */
    void showPlainAd() {
        setText(binder.titleTextViewId);
        setText(binder.bodyTextViewId);
        setText(binder.callToActionButtonId);
        View icon = binder.iconImageViewId == 0 ? null : findViewById(binder.iconImageViewId);
        if (icon instanceof ImageView) {
            ((ImageView) icon).setImageDrawable(null);
        }
    }

    private void setText(int id) {
        View view = id == 0 ? null : findViewById(id);
        if (view instanceof TextView) {
            ((TextView) view).setText("");
        }
    }
}
