/*
 * Boolean supplier that reports whether the screen diagonal is at least 7 inches, computed from
 * the display metrics. SharedMapComponentImpl stores it wrapped as k, passes it to ce_2 and
 * exposes it through q(). The measurement runs inside a tracing section that is ended on both
 * success and failure.
 */
package com.google.android.libraries.navigation.internal.pi;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.libraries.navigation.internal.nw.a_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;

public final class f_2 implements bs_2 {
    public final a_2 a;

    public f_2(a_2 component) {
        this.a = component;
    }

    @Override
    public final Object a() {
        Context context = a.r();
        com.google.android.libraries.navigation.internal.np.d_2 span = com.google.android.libraries.navigation.internal.np.e_2.b("SharedMapComponentImpl.shouldEnableCopyrights");
        boolean largeScreen;
        try {
            // densityDpi is the starting estimate for both axes and keeps that role only when the
            // physical values disagree with it too much.
            float horizontalDpi = context.getResources().getDisplayMetrics().densityDpi;
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            float verticalDpi;
            // Trust the physical dpi only when it stays within 25% of the density bucket.
            if (!(Math.abs(displayMetrics.xdpi - horizontalDpi) / horizontalDpi > 0.25) && !(Math.abs(displayMetrics.ydpi - horizontalDpi) / horizontalDpi > 0.25)) {
                // Example: densityDpi 320 with xdpi 300 and ydpi 310 differs by about 6% and 3%,
                // so 300 and 310 are used; an xdpi of 160 differs by 50%, so 320 serves both axes.
                horizontalDpi = displayMetrics.xdpi;
                verticalDpi = displayMetrics.ydpi;
            } else {
                verticalDpi = horizontalDpi;
            }
            float widthInches = displayMetrics.widthPixels / horizontalDpi;
            float heightInches = displayMetrics.heightPixels / verticalDpi;
            // Screen diagonal of at least 7 inches.
            largeScreen = widthInches * widthInches + heightInches * heightInches >= 49.0F;
        } catch (Throwable e) {
            if (span != null) {
                try {
                    tracing.Tracer.endSection();
                } catch (Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }
            }
            throw e;
        }
        if (span != null) {
            tracing.Tracer.endSection();
        }
        return largeScreen;
    }
}
