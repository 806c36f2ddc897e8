/*
 * Positions a FrameLayout once, after layout, against the right edge and vertical middle of the
 * view found by ViewResourceIds.mireTix_sr_no. It sets both X and Y from measured sizes, so it
 * must run after measuring.
 */
package com.miretix;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

public final class HorizontalPositionListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FrameLayout layout;
    public final View mainView;
    public final String title;

    public HorizontalPositionListener(FrameLayout layout, View mainView, String title) {
        this.layout = layout;
        this.mainView = mainView;
        this.title = title;
    }

    @Override
    public final void onGlobalLayout() {
        // Unregisters first, so later layout passes, including those caused by setX/setY, do not
        // move the layout again.
        layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        RelativeLayout resizeLayout = mainView.findViewById(ViewResourceIds.mireTix_sr_no);
        int notificationWidth = layout.getMeasuredWidth();
        int viewWidth = resizeLayout.getMeasuredWidth();
        int viewHeight = resizeLayout.getMeasuredHeight();
        // For example, with notificationWidth 100, viewWidth 1000 and viewHeight 800, X is 900. Y
        // is 210 for a title under 20 characters, or 260 otherwise, including a null title. Y also
        // scales by width, not height.
        layout.setX((viewWidth - notificationWidth));
        if(title != null && title.length() < 20){
            layout.setY((viewHeight / 2.0F) - (notificationWidth * 1.9F));
        } else{
            layout.setY((viewHeight / 2.0F) - (notificationWidth * 1.4F));
        }
    }
}
