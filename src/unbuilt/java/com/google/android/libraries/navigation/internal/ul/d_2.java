/*
 * Factory that stores fourteen afp.a_2 values and builds a new c_2 from them, in the same order,
 * on each a() call. It performs no checks itself, but c_2's constructor rejects null for every
 * value except m. A null in any other position is therefore accepted here and makes a() throw
 * NullPointerException later.
 */
package com.google.android.libraries.navigation.internal.ul;

public final class d_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    /**
     * Fields a to n are assigned once and forwarded to c_2 in this same order; reordering them
     * would shift which value c_2 checks for null.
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
    private final com.google.android.libraries.navigation.internal.afp.a_2 n;

    public d_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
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
            com.google.android.libraries.navigation.internal.afp.a_2 m,
            com.google.android.libraries.navigation.internal.afp.a_2 n) {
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
        this.n = n;
    }

    /**
     * Creates a new c_2 on every call, with no caching, so each result is a separate object
     * sharing the stored values.
     */
    @Override
    public final c_2 a() {
        return new c_2(a, b, c, d, e, f, g, h, i, j, k, l, m, n);
    }
}
