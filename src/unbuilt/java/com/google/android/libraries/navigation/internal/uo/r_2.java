/*
 * Picks one of three values from two flags on the f_2 context. If o() is true, the result is
 * a_2.h(0); otherwise j() chooses between am_2.c and am_2.e.
 */
package com.google.android.libraries.navigation.internal.uo;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.resource.a_2;
import com.google.android.libraries.navigation.internal.speedlimit2.f_2;

public final class r_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        f_2 transitionSettings = (f_2) evalContext;
        a_2 unused = am_2.a;
        // o() is tested first, so j() is only read when o() is false; a null flag would throw
        // NullPointerException when unboxed.
        if (transitionSettings.o().booleanValue()) {
            return a_2.h(0);
        }
        // For example, o() false and j() true gives am_2.c, while both false gives am_2.e.
        return transitionSettings.j().booleanValue() ? am_2.c : am_2.e;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
