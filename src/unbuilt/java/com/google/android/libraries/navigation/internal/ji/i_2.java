/*
 * Holds fifteen afp.a_2 references in public final fields a through o, each assigned from the
 * constructor parameter of the same name and never changed afterwards; it has no other behaviour.
 */
package com.google.android.libraries.navigation.internal.ji;

/**
 * Nothing here reads or checks the references, so a null argument is stored as is and only causes
 * trouble where a field is later dereferenced.
 */
public final class i_2 {
    /**
     * Every field has the same type, so swapping two arguments compiles without error but stores a
     * reference in the wrong field.
     */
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
    public final com.google.android.libraries.navigation.internal.afp.a_2 o;

    /**
     * Parameters a to o all share one type and must be passed in exactly this order.
     */
    public i_2(final com.google.android.libraries.navigation.internal.afp.a_2 a,
               final com.google.android.libraries.navigation.internal.afp.a_2 b,
               final com.google.android.libraries.navigation.internal.afp.a_2 c,
               final com.google.android.libraries.navigation.internal.afp.a_2 d,
               final com.google.android.libraries.navigation.internal.afp.a_2 e,
               final com.google.android.libraries.navigation.internal.afp.a_2 f,
               final com.google.android.libraries.navigation.internal.afp.a_2 g,
               final com.google.android.libraries.navigation.internal.afp.a_2 h,
               final com.google.android.libraries.navigation.internal.afp.a_2 i,
               final com.google.android.libraries.navigation.internal.afp.a_2 j,
               final com.google.android.libraries.navigation.internal.afp.a_2 k,
               final com.google.android.libraries.navigation.internal.afp.a_2 l,
               final com.google.android.libraries.navigation.internal.afp.a_2 m,
               final com.google.android.libraries.navigation.internal.afp.a_2 n,
               final com.google.android.libraries.navigation.internal.afp.a_2 o) {
        // Each assignment copies only the reference, so the object it points to is shared with the
        // caller.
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
        this.o = o;
    }
}
