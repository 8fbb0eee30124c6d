/*
 * Maps the context's j() flag to one of two values: am_2.m when it is true and am_2.n when it is
 * false.
 */
package com.google.android.libraries.navigation.internal.uo;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;
import com.google.android.libraries.navigation.internal.resource.a_2;
import com.google.android.libraries.navigation.internal.speedlimit2.f_2;

public final class v_2 implements dd_2 {
    @Override
    public final Object a(cs_2 evalContext) {
        f_2 transitionSettings = (f_2) evalContext;
        a_2 unused = am_2.a;
        // Unboxing a null j() result would throw NullPointerException.
        return transitionSettings.j().booleanValue() ? am_2.m : am_2.n;
    }

    @Override
    public final boolean b() {
        return false;
    }
}
