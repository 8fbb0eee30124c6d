/*
 * Factory that combines two injected providers into a new fa.c_2 on each call to a().
 */
package com.google.android.libraries.navigation.internal.ex;

import com.google.android.libraries.navigation.internal.yg.bw_2;

public final class e_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;

    public e_2(com.google.android.libraries.navigation.internal.afp.a_2 firstProvider,
            com.google.android.libraries.navigation.internal.afp.a_2 secondProvider) {
        this.a = firstProvider;
        this.b = secondProvider;
    }

    @Override
    public final Object a() {
        // Both providers are asked for a fresh value, first then second. The second value is
        // wrapped in a bw_2 before both are passed on, and either cast throws ClassCastException
        // on another type.
        com.google.android.libraries.navigation.internal.vx.m_2 first = (com.google.android.libraries.navigation.internal.vx.m_2) this.a.a();
        ze.a_2 second = (ze.a_2) this.b.a();
        return new com.google.android.libraries.navigation.internal.fa.c_2(first, new bw_2(second));
    }
}
