package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import app.sidesheet.SideSheetCallback;

public final class LeftSideSheetCallback extends SideSheetCallback {
    public final SideSheetBehavior sheet;

    public LeftSideSheetCallback(SideSheetBehavior sheet) {
        this.sheet = sheet;
    }

    @Override
    public int getLeftMargin(ViewGroup.MarginLayoutParams layoutParams) {
        return layoutParams.leftMargin;
    }

    @Override
    public float computeProgress(int currentOffset) {
        float val = (float) getMinTranslation();
        // Linear map of the offset onto 0..1. Example: min -300, max 0, offset -150 gives 0.5.
        return ((float) currentOffset - val) / ((float) getMaxTranslation() - val);
    }

    @Override
    public int getMaxTranslation() {
        // Clamped so the maximum translation is never below 0.
        return Math.max(0, this.sheet.getParentInnerEdge() + this.sheet.getInnerMargin());
    }

    @Override
    public int getMinTranslation() {
        return (-this.sheet.getChildWidth()) - this.sheet.getInnerMargin();
    }

    @Override
    public int getMarginOffset() {
        return this.sheet.getInnerMargin();
    }

    @Override
    public int getHiddenOffset() {
        return -this.sheet.getChildWidth();
    }

    @Override
    public int getRightWithMargin(View view) {
        return view.getRight() + this.sheet.getInnerMargin();
    }

    @Override
    public int getParentLeft(CoordinatorLayout coordinatorLayout) {
        return coordinatorLayout.getLeft();
    }

    @Override
    public int getDirection() {
        return 1;
    }

    @Override
    public boolean isFlingRight(float velocity) {
        // A positive velocity is a fling to the right.
        return velocity > 0.0f;
    }

    @Override
    public boolean shouldHideOnRelease(View child) {
        // Half the translation span. Example: min -300, max 0 gives 150, and the sheet hides when
        // its right edge is left of 150.
        int half = (this.getMaxTranslation() - this.getMinTranslation()) / 2;
        return child.getRight() < half;
    }

    @Override
    public boolean isFlingVelocity(float velocityX, float velocityY) {
        // Both conditions must hold: the swipe must be mainly horizontal and its horizontal speed
        // above the bound.
        return SheetUtils.isSwipeMostlyHorizontal(velocityX, velocityY) && Math.abs(velocityX) > this.sheet.getSignificantVelocityThreshold();
    }

    @Override
    public boolean isDraggedPastThreshold(View sheet, float dx) {
        return (float) Math.abs(sheet.getLeft() + dx * this.sheet.getHideFriction()) > this.sheet.getHideThreshold();
    }

    @Override
    public void updateMargin(ViewGroup.MarginLayoutParams layoutParams, int displacement, int marginOffset) {
        // The margin is only set while displacement is within the bound; larger displacements
        // leave it unchanged.
        if (displacement <= this.sheet.getParentWidth()) {
            layoutParams.leftMargin = marginOffset;
        }
    }
}
