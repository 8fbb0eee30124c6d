/*
 * Same per-frame width update as ScaleWidthListener; it is used by the expand/collapse animation
 * in ViewTransitionAnimator.
 */
package com.google.android.libraries.navigation.internal.speedlimit2;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class ScaleWidthListenerCopy implements ValueAnimator.AnimatorUpdateListener {

    final View view;

    public ScaleWidthListenerCopy(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        // The cast holds only for animators built with ValueAnimator.ofInt.
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = intValue;
        // Reassigning the params requests a relayout; a view without layout params fails at the
        // width write.
        view.setLayoutParams(layoutParams);
    }
}
