/*
 * Animator update listener that applies each animated integer frame as the view's layout width.
 * ViewTransitionAnimator.animateWidth attaches it to an ofInt animator.
 */
package com.google.android.libraries.navigation.internal.speedlimit2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class ScaleWidthListener implements ValueAnimator.AnimatorUpdateListener {

    final View view;

    public ScaleWidthListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        // The cast holds only for animators built with ValueAnimator.ofInt.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = intValue;
        // Setting the params back, rather than only mutating them, requests a relayout so the new
        // width shows on this frame.
        view.setLayoutParams(layoutParams);
    }
}
