/*
 * Binding that exposes s(), the flag f_2.m() checks before adding f$b. It casts the context to
 * jh.a_2, and b() always returns false.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class l_2 implements dd_2 {
    public l_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).s();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
