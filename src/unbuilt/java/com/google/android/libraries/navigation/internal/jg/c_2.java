/*
 * Binding that f_2.a() wraps in mp.aa_2 for the card's aj attribute. It casts the context to
 * jh.a_2 and returns e(), and b() always returns false.
 */
package com.google.android.libraries.navigation.internal.jg;

import com.google.android.libraries.navigation.internal.binding.cs_2;
import com.google.android.libraries.navigation.internal.binding.dd_2;

public final class c_2 implements dd_2 {
    public c_2() {
    }

    @Override
    public final Object a(cs_2 evalContext) {
        return ((com.google.android.libraries.navigation.internal.jh.a_2) evalContext).e();
    }

    @Override
    public final boolean b() {
        return false;
    }
}
