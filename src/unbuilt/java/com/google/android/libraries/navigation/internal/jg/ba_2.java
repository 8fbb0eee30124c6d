/*
 * Binding that casts the evaluation context to jh.a_2 and returns E(). Any other context type
 * fails the cast, and b() is hard-wired to false.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class ba_2 implements dd_2 {
    public ba_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).E();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
