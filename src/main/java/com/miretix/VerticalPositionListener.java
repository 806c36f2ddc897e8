/*
 * Vertically positions a FrameLayout once, after layout, against the measured height of the view
 * found by ViewResourceIds.mireTix_sr_no. It leaves X unchanged.
 */
package com.miretix;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class VerticalPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FrameLayout layout;
    public final View mainView;
    public final String title;

    public VerticalPositionListener(FrameLayout layout, View mainView, String title) {
        this.layout = layout;
        this.mainView = mainView;
        this.title = title;
    }

    @Override
    public final void onGlobalLayout() {
        // Removing itself first means this runs once, and its own setY does not trigger another
        // pass.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout resizeLayout = mainView.findViewById(ViewResourceIds.mireTix_sr_no);
        int popUpHeight = layout.getMeasuredHeight();
        int viewHeight = resizeLayout.getMeasuredHeight();
        // For example, with popUpHeight 100 and viewHeight 800, Y is 210 for a title under 20
        // characters, or 260 for a longer or null title.
        if(title != null && title.length() < 20){
            layout.setY((viewHeight / 2.0F) - (popUpHeight * 1.9F));
        } else{
            layout.setY((viewHeight / 2.0F) - (popUpHeight * 1.4F));
        }
    }
}
