/*
 * Binding that drives both conditional TextView entries built in f_2.c(). It returns C() from the
 * context cast to jh.a_2, and b() always returns false.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class e_2 implements dd_2 {
    public e_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).C();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
