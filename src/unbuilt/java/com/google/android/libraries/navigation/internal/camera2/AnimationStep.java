/*
 * Base for one camera move; subclasses hand a position, type and interpolator to a target.
 */
package com.google.android.libraries.navigation.internal.camera2;

import android.animation.TimeInterpolator;

public abstract class AnimationStep {
    /**
     * Passed through unchanged to applyUpdate.
     */
    public int type = -1;
    public TimeInterpolator interpolator;

    public abstract void apply(AnimationTarget animationTarget);
}
