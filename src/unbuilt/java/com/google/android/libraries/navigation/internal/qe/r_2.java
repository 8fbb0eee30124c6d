/*
 * Holds two flags and an n_2 filter. The shared constant a has both flags false and a p_2 filter
 * that rejects every test. The one-argument constructor sets b true and c false.
 */
package com.google.android.libraries.navigation.internal.qe;

import com.google.android.libraries.geo.mapcore.renderer.dl_2;

public final class r_2 implements dl_2 {
    public static final r_2 a = new r_2(false, false, new p_2());
    public final boolean b;
    public final boolean c;
    public final n_2 d;

    public r_2(n_2 filter) {
        this(true, false, filter);
    }

    public r_2(boolean enabled, boolean inverted, n_2 filter) {
        this.b = enabled;
        this.c = inverted;
        this.d = filter;
    }
}
