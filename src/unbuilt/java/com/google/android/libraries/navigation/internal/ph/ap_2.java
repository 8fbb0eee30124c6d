/*
 * Turns the Context from provider a into a bs_2 by passing a new ah_2 over that Context to bx_2.a,
 * runs the result through j_2.d, and returns it; each a() call builds a new one.
 */
package com.google.android.libraries.navigation.internal.ph;

import android.content.Context;

import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yg.bx_2;

public final class ap_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;

    public ap_2(com.google.android.libraries.navigation.internal.afp.a_2 a) {
        this.a = a;
    }

    @Override
    public final Object a() {
        Context context = (Context) a.a();
        bs_2 supplier = bx_2.a(new ah_2(context));
        com.google.android.libraries.navigation.internal.aes.j_2.d(supplier);
        return supplier;
    }
}
