/*
 * Shared default j_2 kept in j_2.a: only e produces a value, by calling qr.d_2.c with the id,
 * while c, d and f throw NullPointerException through throw null, so callers of this instance can
 * use only e.
 */
package com.google.android.libraries.navigation.internal.ot;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.messages5.ev_2;
import com.google.android.libraries.navigation.internal.messages5.fy_2;

final class i_2 extends j_2 {

    public i_2() {}

    @Override
    public final Object c(fy_2 road) {
        throw null;
    }

    @Override
    public final Object d(ev_2 earth) {
        throw null;
    }

    /**
     * The only method of this class that returns a value; it does not touch any field.
     */
    @Override
    public final Object e(int id) {
        return com.google.android.libraries.navigation.internal.qr.d_2.c(id);
    }

    @Override
    public final Object f(Bitmap bitmap) {
        throw null;
    }
}
