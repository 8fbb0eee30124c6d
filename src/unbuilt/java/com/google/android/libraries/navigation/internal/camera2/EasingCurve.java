/*
 * Holds a curve's parameters and integrates it partway between start and end.
 */
package com.google.android.libraries.navigation.internal.camera2;

public final class EasingCurve {
    public float start;
    public float end;
    public float speed;
    public float offset;

    final float integrate(float t) {
        if (this.speed == 0.0f) return 0.0f;
        // x runs from start at t 0 to end at t 1; the result integrates 1.1 * speed - u^2 from
        // start to x.
        float x = this.start + (t * (this.end - this.start));
        float integral = this.speed * 1.1f * (x - this.start);
        return integral + (float) (Math.pow(this.start, 3.0d) - Math.pow(x, 3.0d)) / 3.0f;
    }
}
