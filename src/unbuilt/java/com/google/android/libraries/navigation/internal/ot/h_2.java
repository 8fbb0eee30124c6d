/*
 * j_2 implementation that forwards each request to an nz.at_2 under a different method letter: c
 * goes to a, d to f, e to g and f to c. Covariant return types let c and f return am_2, while d
 * and e keep Object.
 */
package com.google.android.libraries.navigation.internal.ot;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.messages5.ev_2;
import com.google.android.libraries.navigation.internal.messages5.fy_2;
import com.google.android.libraries.navigation.internal.nz.am_2;
import com.google.android.libraries.navigation.internal.nz.at_2;

public final class h_2 extends j_2 {

    private final at_2 b;

    public h_2(at_2 factory) {
        this.b = factory;
    }

    /**
     * Forwards to at_2.a and narrows the return type from Object to am_2.
     */
    @Override
    public final am_2 c(fy_2 road) {
        return b.a(road);
    }

    @Override
    public final am_2 f(Bitmap bitmap) {
        return b.c(bitmap);
    }

    @Override
    public final Object d(ev_2 earth) {
        return b.f(earth);
    }

    /**
     * The int id widens to long for at_2.g, so for example 7 becomes 7L and no value is lost.
     */
    @Override
    public final Object e(int id) {
        return b.g(id);
    }

}
