/*
 * Immutable holder of fourteen afp.a_2 values, exposed as public final fields a through n and
 * filled in constructor parameter order. Before storing each argument except m, the constructor
 * calls getClass() on it, which throws NullPointerException for null. So after construction every
 * field but m is non-null, while m is stored unchecked and may be null.
 */
package com.google.android.libraries.navigation.internal.ul;

public final class c_2 {
    public final com.google.android.libraries.navigation.internal.afp.a_2 a;
    public final com.google.android.libraries.navigation.internal.afp.a_2 b;
    public final com.google.android.libraries.navigation.internal.afp.a_2 c;
    public final com.google.android.libraries.navigation.internal.afp.a_2 d;
    public final com.google.android.libraries.navigation.internal.afp.a_2 e;
    public final com.google.android.libraries.navigation.internal.afp.a_2 f;
    public final com.google.android.libraries.navigation.internal.afp.a_2 g;
    public final com.google.android.libraries.navigation.internal.afp.a_2 h;
    public final com.google.android.libraries.navigation.internal.afp.a_2 i;
    public final com.google.android.libraries.navigation.internal.afp.a_2 j;
    public final com.google.android.libraries.navigation.internal.afp.a_2 k;
    public final com.google.android.libraries.navigation.internal.afp.a_2 l;
    public final com.google.android.libraries.navigation.internal.afp.a_2 m;
    public final com.google.android.libraries.navigation.internal.afp.a_2 n;

    public c_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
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
        // getClass() serves only as a null check: a null argument throws before its own field or
        // any later field is assigned, and no instance is produced.
        a.getClass();
        this.a = a;
        b.getClass();
        this.b = b;
        c.getClass();
        this.c = c;
        d.getClass();
        this.d = d;
        e.getClass();
        this.e = e;
        f.getClass();
        this.f = f;
        g.getClass();
        this.g = g;
        h.getClass();
        this.h = h;
        i.getClass();
        this.i = i;
        j.getClass();
        this.j = j;
        k.getClass();
        this.k = k;
        l.getClass();
        this.l = l;
        // m alone skips the check, so code reading m must allow for null.
        this.m = m;
        n.getClass();
        this.n = n;
    }
}
