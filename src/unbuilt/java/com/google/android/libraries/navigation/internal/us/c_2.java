/*
 * Bundles three providers that b_2.e reads through their a() methods. The constructor null-checks
 * the second and third with getClass(), which throws NullPointerException, but stores the first
 * unchecked.
 */
package com.google.android.libraries.navigation.internal.us;

public class c_2 {
    public final com.google.android.libraries.navigation.internal.afp.a_2 a;

    public final com.google.android.libraries.navigation.internal.afp.a_2 b;

    public final com.google.android.libraries.navigation.internal.afp.a_2 c;

    public c_2(com.google.android.libraries.navigation.internal.afp.a_2 primary,
            com.google.android.libraries.navigation.internal.afp.a_2 secondary,
            com.google.android.libraries.navigation.internal.afp.a_2 tertiary) {
        this.a = primary;
        secondary.getClass();
        this.b = secondary;
        tertiary.getClass();
        this.c = tertiary;
    }
}
