/*
 * Builds a per-frame animation config for a selectable item, starting the clock on the first call.
 * Within 300 ms, the config's d field follows an overshoot curve of elapsed progress. After that,
 * d is fixed at 1, the item receives that config through d(), and then c() is called on it.
 */
package com.google.android.libraries.navigation.internal.s;

import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;

import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.nz.az_2;
import com.google.android.libraries.navigation.internal.nz.s_2;

public final class c_2 {
    /**
     * A value of -1 marks an unstarted clock; it is set on the first a() call and never reset
     * here, so one instance times a single animation.
     */
    private long a = -1L;
    private final OvershootInterpolator b = new OvershootInterpolator();

    public final az_2 a(s_2 selectable) {
        if (this.a == -1L) {
            this.a = AnimationUtils.currentAnimationTimeMillis();
        }
        long elapsed = AnimationUtils.currentAnimationTimeMillis() - this.a;
        bd_2 builder = az_2.a.q();
        // Progress over a 300 ms animation.
        float f = ((float) elapsed) / 300.0f;
        // Example: 450 ms elapsed gives f = 1.5, which is past the end.
        if (f > 1.0f) {
            if (!builder.b.G()) {
                builder.x();
            }
            az_2 config = (az_2) builder.b;
            config.b |= 2;
            config.d = 1.0f;
            selectable.d((az_2) builder.v());
            selectable.c();
        } else {
            // Example: at 150 ms, f = 0.5. OvershootInterpolator can return values above 1 before
            // settling, so d may briefly exceed 1.
            float interpolation = this.b.getInterpolation(f) + 0.0f;
            if (!builder.b.G()) {
                builder.x();
            }
            az_2 config2 = (az_2) builder.b;
            config2.b |= 2;
            config2.d = interpolation;
        }
        return (az_2) builder.v();
    }
}
