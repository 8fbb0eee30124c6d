/*
 * Builds a new bn_2 on each call of a() from seven provider handles given to the constructor.
 * Providers a and g are resolved to values through a(), c, d and f are each passed through e_2.c,
 * e is asked for a bl_2 through its own a(), and b is handed on unresolved.
 */
package com.google.android.libraries.navigation.internal.ph;

import com.google.android.libraries.navigation.internal.cache.bn_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;

public final class an_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;
    private final com.google.android.libraries.navigation.internal.afp.a_2 d;
    private final com.google.android.libraries.navigation.internal.afp.a_2 e;
    private final com.google.android.libraries.navigation.internal.afp.a_2 f;
    private final com.google.android.libraries.navigation.internal.afp.a_2 g;

    public an_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
            com.google.android.libraries.navigation.internal.afp.a_2 b,
            com.google.android.libraries.navigation.internal.afp.a_2 c,
            com.google.android.libraries.navigation.internal.afp.a_2 d,
            com.google.android.libraries.navigation.internal.afp.a_2 e,
            com.google.android.libraries.navigation.internal.afp.a_2 f,
            com.google.android.libraries.navigation.internal.afp.a_2 g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    @Override
    public final Object a() {
        // The calls run in the order a, c, d, e, f, g, and are repeated on every call of this
        // method.
        Runnable runnable = (Runnable) a.a();
        com.google.android.libraries.navigation.internal.aep.a_2 lazyC = com.google.android.libraries.navigation.internal.aes.e_2.c(c);
        com.google.android.libraries.navigation.internal.aep.a_2 lazyD = com.google.android.libraries.navigation.internal.aes.e_2.c(d);
        // e must be an ne.b_2; a provider of any other class in this slot throws
        // ClassCastException here.
        bl_2 serviceE = ((com.google.android.libraries.navigation.internal.ne.b_2) e).a();
        com.google.android.libraries.navigation.internal.aep.a_2 lazyF = com.google.android.libraries.navigation.internal.aes.e_2.c(f);
        com.google.android.libraries.navigation.internal.mg.b_2 valueG = (com.google.android.libraries.navigation.internal.mg.b_2) g.a();
        // The provider itself is passed on, not its value.
        com.google.android.libraries.navigation.internal.afp.a_2 b = this.b;
        // bn_2 takes its arguments by position and lazyC, lazyD and lazyF share one type, so
        // swapping two of them still compiles but wires bn_2 wrongly.
        return new bn_2(runnable, b, lazyC, lazyD, serviceE, lazyF, valueG);
    }
}
