package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * The edge-specific geometry of a side sheet: where it rests expanded and hidden, how far a drag
 * or fling has to go, and which margin of the coplanar sibling it moves.
 */
public abstract class SideSheetCallback {
    public abstract int getLeftMargin(ViewGroup.MarginLayoutParams layoutParams);

    public abstract float computeProgress(int currentOffset);

    public abstract int getMaxTranslation();

    public abstract int getMinTranslation();

    public abstract int getMarginOffset();

    public abstract int getHiddenOffset();

    public abstract int getRightWithMargin(View view);

    public abstract int getParentLeft(CoordinatorLayout coordinatorLayout);

    public abstract int getDirection();

    public abstract boolean isFlingRight(float velocity);

    public abstract boolean shouldHideOnRelease(View child);

    public abstract boolean isFlingVelocity(float velocityX, float velocityY);

    public abstract boolean isDraggedPastThreshold(View sheet, float dx);

    public abstract void updateMargin(ViewGroup.MarginLayoutParams layoutParams, int displacement, int marginOffset);
}
