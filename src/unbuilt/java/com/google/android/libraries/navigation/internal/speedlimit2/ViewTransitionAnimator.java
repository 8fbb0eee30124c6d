/*
 * Animates a speed limit view between collapsed and expanded widths. The constructor captures its
 * inputs from TransitionSettings, and animateIn uses them once. Mode 3 only widens the view to the
 * expanded width. Mode 4 starts marked as animated, so it does nothing. Other modes run the
 * expand/collapse path, which animates width, fades either the speedometer or the speed limit
 * view, and scales and shifts the view together. In modes 1 and 2 the change is applied instantly
 * without animation when the direction it cannot take is disallowed.
 */
package com.google.android.libraries.navigation.internal.speedlimit2;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.libraries.navigation.internal.binding.ViewStateHandler;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.interpolators.Defaults;
import com.google.android.libraries.navigation.internal.ed.NavIds;

public final class ViewTransitionAnimator implements ViewStateHandler {
    /**
     * Fixed-size collapse target in animateExpandCollapse; the scalable expanded widths below are
     * chosen in the constructor.
     */
    public static final DimensionValue COLLAPSED_WIDTH = DimensionValue.fixed(55);
    public static final DimensionValue COLLAPSED_SCALED_WIDTH = DimensionValue.scalable(55);
    public static final DimensionValue EXPANDED_WIDTH_LARGE = DimensionValue.scalable(98);
    public static final DimensionValue EXPANDED_WIDTH_MEDIUM_LARGE = DimensionValue.scalable(107);
    public static final DimensionValue EXPANDED_WIDTH = DimensionValue.scalable(100);
    public static final DimensionValue EXPANDED_WIDTH_MEDIUM = DimensionValue.scalable(103);
    private final boolean enabled;
    private final boolean expandable;
    private final boolean collapsible;
    public boolean animated;
    private final int mode;
    private final boolean hasSpeedText;
    private final DimensionValue expandedWidth;

    public ViewTransitionAnimator(int mode, TransitionSettings transitionSettings) {
        this.mode = mode;
        // hasSpeedText is false only when the speed text equals "--", the text UnitsProviderImpl
        // returns when no speed is known.
        this.hasSpeedText = true ^ transitionSettings.getUnitsProvider().getSpeedText().equals("--");
        this.expandable = transitionSettings.canExpand().booleanValue();
        this.collapsible = transitionSettings.canCollapse().booleanValue();
        transitionSettings.isHeaderVisible().booleanValue();
        this.enabled = true;
        // Public, so a caller can clear it to allow animateIn to run again.
        this.animated = mode == 4;
        // medium+large gives 107, medium alone 103, large alone 98, and neither 100.
        this.expandedWidth = transitionSettings.isMedium().booleanValue() ? transitionSettings.isLarge().booleanValue() ? EXPANDED_WIDTH_MEDIUM_LARGE : EXPANDED_WIDTH_MEDIUM : transitionSettings.isLarge().booleanValue() ? EXPANDED_WIDTH_LARGE : EXPANDED_WIDTH;
    }

    @Override
    public final void animateIn(View view) {
        // Runs at most once per instance.
        if (!this.enabled || this.animated) {
            return;
        }
        this.animated = true;
        int mode = this.mode;
        // Mode 3 widens only; mode 4 is excluded here as well as by the animated flag set in the
        // constructor.
        if (mode != 3) {
            if (mode != 4) {
                animateExpandCollapse(view);
            }
        } else {
            animateWidth(view);
        }
    }

    /**
     * Animates from the current measured width to the expanded width over 200 ms. For example, 120
     * px measured and 200 px resolved gives widths 120 through 200.
     */
    private final synchronized void animateWidth(View view) {
        DimensionValue dimensionValue = this.expandedWidth;
        int measuredWidth = view.getMeasuredWidth();
        int pixelSize = dimensionValue.getPixelSize(view.getContext());
        ValueAnimator widthAnimator = ValueAnimator.ofInt(measuredWidth, pixelSize);
        widthAnimator.setDuration(200);
        widthAnimator.addUpdateListener(new ScaleWidthListener(view));
        widthAnimator.start();
    }

    private final synchronized void animateExpandCollapse(View view) {
        boolean expand;
        View speedLimitView = view.findViewById(NavIds.speedLimit);
        View targetView = view.findViewById(NavIds.speedometer);
        int mode = this.mode;
        // Mode 1 fades the speedometer; every other mode fades the speed limit view itself, which
        // is then also scaled below.
        if (mode != 1) {
            targetView = speedLimitView;
        }
        int visibility = 0;
        // Modes other than 1 and 2 always get expand false, which means a full collapse animation.
        if ((mode == 2 && this.expandable) || (mode == 1 && this.collapsible)) {
            expand = true;
        } else {
            expand = false;
        }
        float scale = 1.0f;
        // Example: mode 2 with expandable true and collapsible false gives alpha 1 and VISIBLE.
        // With both false it gives alpha 0 and GONE (8), with no animation.
        if ((mode == 2 && !this.collapsible) || (mode == 1 && !this.expandable)) {
            targetView.setAlpha(true != expand ? 0.0f : 1.0f);
            int hidden = (true == expand ? 1 : 0) ^ 1;
            if (hidden != 0) {
                visibility = 8;
            }
            targetView.setVisibility(visibility);
            return;
        }
        // The width target is the fixed 55 collapsed width when collapsing, otherwise the expanded
        // width chosen in the constructor.
        int pixelSize = true != expand ? COLLAPSED_WIDTH.getPixelSize(view.getContext()) : this.expandedWidth.getPixelSize(view.getContext());
        ValueAnimator widthAnimator = ValueAnimator.ofInt(view.getMeasuredWidth(), pixelSize);
        widthAnimator.setDuration(200);
        widthAnimator.addUpdateListener(new ScaleWidthListenerCopy(view));
        // The target starts at the opposite alpha and is made VISIBLE, so the fade below is
        // visible in both directions.
        targetView.setAlpha(true != expand ? 1.0f : 0.0f);
        targetView.setVisibility(0);
        // When collapsing in mode 2 without speed text, the speed limit view becomes INVISIBLE (4)
        // and keeps its layout space.
        if (this.mode == 2 && !expand && !this.hasSpeedText) {
            speedLimitView.setVisibility(4);
        }
        // The fade lasts 100 ms. When expanding it is delayed 100 ms, so it fills the second half
        // of the 200 ms width change.
        Animator fadeAnimator = ObjectAnimator.ofFloat(targetView, "alpha", true != expand ? 0.0f : 1.0f).setDuration(100);
        if (expand) {
            fadeAnimator.setStartDelay(100);
        }
        AnimatorSet scaleSet = new AnimatorSet();
        // Expanding scales both views to 0.95 and moves the view's X to -10; collapsing returns
        // them to scale 1 and X 0.
        if (true == expand) {
            scale = 0.95f;
        }
        scaleSet.playTogether(ObjectAnimator.ofFloat(speedLimitView, "scaleX", scale), ObjectAnimator.ofFloat(speedLimitView, "scaleY", scale), ObjectAnimator.ofFloat(view, "scaleX", scale), ObjectAnimator.ofFloat(view, "scaleY", scale), ObjectAnimator.ofFloat(view, "X", true != expand ? 0.0f : -10.0f));
        AnimatorSet allAnimators = new AnimatorSet();
        allAnimators.playTogether(widthAnimator, fadeAnimator, scaleSet);
        // The interpolator set on the AnimatorSet applies to every child animation.
        allAnimators.setInterpolator(Defaults.INTERPOLATOR);
        allAnimators.start();
    }
}
