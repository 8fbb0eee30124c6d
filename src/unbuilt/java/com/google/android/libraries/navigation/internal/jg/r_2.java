/*
 * Binding that exposes v(), the flag that makes f_2.m() add f$d instead of f$e. It casts the
 * context to jh.a_2, and b() always returns false.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class r_2 implements dd_2 {
    public r_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).v();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
