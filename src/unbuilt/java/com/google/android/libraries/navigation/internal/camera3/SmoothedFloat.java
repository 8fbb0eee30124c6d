package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.navigation.internal.util.l_2;

/** An angle smoothing filter. */
final class SmoothedFloat {
    /**
     * -1 marks an unset value. The first setTarget copies the normalized target into it.
     */
    public float value = -1.0f;
    private float target = -1.0f;
    private long lastTime;

    public SmoothedFloat() {
    }

    /**
     * Sets a new target angle.
     *
     * @param value the target angle
     */
    public final void setTarget(float value) {
        target = l_2.d(value);
        // Before the first advance, or while unset, the value jumps straight to the target.
        if (this.value == -1.0f || lastTime == 0) {
            this.value = target;
        }
    }

    /**
     * Advances the filter state towards the target angle.
     *
     * @param time the time at which to update the filter state
     */
    public final void advance(long time) {
        if (isSettled()) {
            this.lastTime = time;
            return;
        }
        long deltaTime;
        if (lastTime == 0) {
            deltaTime = 16L;
        } else {
            long timeDiff = time - lastTime;
            // Steps are clamped to 0..40 ms, and the first step uses 16 ms. A clock going
            // backwards gives a step of 0.
            deltaTime = timeDiff > 0 ? Math.min(timeDiff, 40L) : 0;
        }
        lastTime = time;
        float currentValue = value;
        float deltaAngle = l_2.e(target - currentValue);
        // Each step closes deltaTime/100 of the gap, for example 16% for 16 ms or 40% at most.
        // Within 0.05 the value snaps to the target.
        value =
                Math.abs(deltaAngle)
                        <= 0.05F
                        ? target
                        : l_2.d(
                        currentValue
                                + deltaAngle * (deltaTime / 1000.0F * 10.0F));
    }

    /** Returns {@code true} if the filter state is within a small tolerance of the target. */
    public final boolean isSettled() {
        // Compares the raw difference without wrapping.
        return Math.abs(value - target) < 0.0001F;
    }
}
