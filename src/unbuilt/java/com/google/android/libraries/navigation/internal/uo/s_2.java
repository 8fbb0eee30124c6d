/*
 * Chooses a value from three flags on the f_2 context. Only when k() and j() are both true does
 * l() decide between am_2.j (true) and am_2.i (false); every other combination returns c_2.b.
 */
package com.google.android.libraries.navigation.internal.uo;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.resource.a_2;
import com.google.android.libraries.navigation.internal.speedlimit2.c_2;
import com.google.android.libraries.navigation.internal.speedlimit2.f_2;

public final class s_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        f_2 transitionSettings = (f_2) evalContext;
        a_2 unused = am_2.a;
        // Because && short-circuits, j() is never read when k() is false.
        if (transitionSettings.k().booleanValue() && transitionSettings.j().booleanValue()) {
            return transitionSettings.l().booleanValue() ? am_2.j : am_2.i;
        }
        // For example, k() true with j() false lands here and yields c_2.b.
        return c_2.b;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
