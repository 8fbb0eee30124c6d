/*
 * Each call to a() builds a fresh u.r_2 from the fifteen stored references, in an order that
 * differs from the order of the fields.
 */
package com.google.android.libraries.navigation.internal.oi;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;

public final class r_2 implements f_2 {
    private final k_2 a;
    private final a_2 b;
    private final a_2 c;
    private final a_2 d;
    private final a_2 e;
    private final a_2 f;
    private final a_2 g;
    private final a_2 h;
    private final a_2 i;
    private final a_2 j;
    private final a_2 k;
    private final a_2 l;
    private final a_2 m;
    private final a_2 n;
    private final a_2 o;
    private final a_2 p;

    public r_2(k_2 module, a_2 b, a_2 c, a_2 d, a_2 e, a_2 f, a_2 g, a_2 h, a_2 i, a_2 j, a_2 k, a_2 l, a_2 m, a_2 n, a_2 o, a_2 p) {
        this.a = module;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }

    /**
     * Nothing is cached here, so every call returns a new object, unlike v_2, which keeps one
     * shared instance.
     */
    @Override
    public final Object a() {
        a_2 source = this.e;
        a_2 source2 = this.k;
        a_2 source3 = this.n;
        a_2 source4 = this.c;
        a_2 source5 = this.i;
        a_2 source6 = this.o;
        a_2 source7 = this.p;
        a_2 source8 = this.g;
        a_2 source9 = this.j;
        a_2 source10 = this.l;
        a_2 source11 = this.m;
        a_2 source12 = this.h;
        // Arguments are matched by position: b, d and f come first, then e, k, n, g, j, l, m, c,
        // i, o, p and h. All of them have the same type, so swapping two would still compile but
        // would feed a reference into the wrong slot.
        return new com.google.android.libraries.navigation.internal.u.r_2(this.b, this.d, this.f, source, source2, source3, source8, source9, source10, source11, source4, source5, source6, source7, source12);
    }
}
