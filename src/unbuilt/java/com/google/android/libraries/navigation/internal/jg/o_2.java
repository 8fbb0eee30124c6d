/*
 * Binding that exposes y(), the flag f_2.m() checks for f$c when z() is false. It casts the
 * context to jh.a_2, and b() always returns false.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class o_2 implements dd_2 {
    public o_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).y();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
