/*
 * Binding that casts the evaluation context to jh.a_2 and returns m(). b() always returns false,
 * and a context of the wrong type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class g_2 implements dd_2 {
    public g_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).m();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
