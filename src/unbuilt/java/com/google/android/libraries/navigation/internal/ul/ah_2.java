/*
 * Factory that keeps thirteen afp.a_2 values and, on each call to a(), builds a new ag_2 from
 * them. The constructor stores the values unchanged in parameter order a through m. a() passes
 * them on in that same order, so each constructor argument lands in the same position of ag_2's
 * constructor. No value is checked or transformed here, and nothing is cached between calls.
 */
package com.google.android.libraries.navigation.internal.ul;

public final class ah_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    /**
     * Fields a to m are assigned once in the constructor and never changed afterwards; their order
     * must stay aligned with the argument order used in a().
     */
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;
    private final com.google.android.libraries.navigation.internal.afp.a_2 d;
    private final com.google.android.libraries.navigation.internal.afp.a_2 e;
    private final com.google.android.libraries.navigation.internal.afp.a_2 f;
    private final com.google.android.libraries.navigation.internal.afp.a_2 g;
    private final com.google.android.libraries.navigation.internal.afp.a_2 h;
    private final com.google.android.libraries.navigation.internal.afp.a_2 i;
    private final com.google.android.libraries.navigation.internal.afp.a_2 j;
    private final com.google.android.libraries.navigation.internal.afp.a_2 k;
    private final com.google.android.libraries.navigation.internal.afp.a_2 l;
    private final com.google.android.libraries.navigation.internal.afp.a_2 m;

    public ah_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
            com.google.android.libraries.navigation.internal.afp.a_2 b,
            com.google.android.libraries.navigation.internal.afp.a_2 c,
            com.google.android.libraries.navigation.internal.afp.a_2 d,
            com.google.android.libraries.navigation.internal.afp.a_2 e,
            com.google.android.libraries.navigation.internal.afp.a_2 f,
            com.google.android.libraries.navigation.internal.afp.a_2 g,
            com.google.android.libraries.navigation.internal.afp.a_2 h,
            com.google.android.libraries.navigation.internal.afp.a_2 i,
            com.google.android.libraries.navigation.internal.afp.a_2 j,
            com.google.android.libraries.navigation.internal.afp.a_2 k,
            com.google.android.libraries.navigation.internal.afp.a_2 l,
            com.google.android.libraries.navigation.internal.afp.a_2 m) {
        this.a = a;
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
    }

    /**
     * Every call returns a distinct ag_2 built with new, so two calls give two objects that share
     * the same thirteen values.
     */
    @Override
    public final ag_2 a() {
        return new ag_2(a, b, c, d, e, f, g, h, i, j, k, l, m);
    }
}
