/*
 * Configures and starts a property animation on a view from one fixed ViewSizeSpec. The view's
 * BindingContext, when present, supplies the EvalContext for evaluating the spec's duration and
 * start-delay bindings. Alpha, scale and interpolator values from the spec are applied directly.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class AnimationApplier implements ViewEventHandler {
    public final ViewSizeSpec config;
    
    public AnimationApplier(ViewSizeSpec config) {
        this.config = config;
    }
    
    @Override
    public final void applyAnimation(View target, boolean animatingIn) {
        // The view may have no BindingContext, and a null context here turns off both
        // binding-driven timing values below.
        final BindingContext holderItem = BindingContext.fromView(target);
        final EvalContext itemItem = (holderItem != null) ? holderItem.evalContext : null;
        final ViewSizeSpec spec = this.config;
        final ViewPropertyAnimator anim = target.animate();
        if ((spec.endAction != null)) {
            anim.withEndAction(new ClosedComplaintsAdapter(spec, target, itemItem));
        }
        Float alpha = spec.alpha;
        if (alpha != null) {
            anim.alpha(alpha);
        }
        Float scaleX = spec.scaleX;
        if (scaleX != null) {
            anim.scaleX(scaleX);
        }
        Float scaleY = spec.scaleY;
        if (scaleY != null) {
            anim.scaleY(scaleY);
        }
        TimeInterpolator interpolator = spec.interpolator;
        if (interpolator != null) {
            anim.setInterpolator(interpolator);
        }
        Binding duration = spec.duration;
        // The duration binding must yield an Integer, which is widened to milliseconds; with no
        // binding or no context the duration falls back to 300 ms.
        if (((duration != null) && (itemItem != null))) {
            anim.setDuration(((Integer) duration.evaluate(itemItem)).intValue());
        } else {
            // Default duration when no binding or context is available.
            anim.setDuration(300L);
        }
        Binding startDelay = spec.startDelay;
        // The start-delay binding must yield a Long; if it is skipped, the animator's existing
        // delay stays in place.
        if (((startDelay != null) && (itemItem != null))) {
            anim.setStartDelay((Long) startDelay.evaluate(itemItem));
        }
        anim.start();
    }
}
