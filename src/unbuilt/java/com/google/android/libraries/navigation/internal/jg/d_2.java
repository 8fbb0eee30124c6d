/*
 * Binding passed by f_2.a() to the card's g attribute. It returns a() from the context cast to
 * jh.a_2, and b() always yields false.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class d_2 implements dd_2 {
    public d_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).a();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
