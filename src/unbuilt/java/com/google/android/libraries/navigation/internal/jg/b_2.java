/*
 * Binding passed by f_2.a() to the card's q attribute. It casts the context to jh.a_2 and returns
 * B(), and b() always returns false.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class b_2 implements dd_2 {
    public b_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).B();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
