/*
 * d_2 variant whose d returns the stored oh.d_2's b() result; f_2.e builds it.
 */
package com.google.android.libraries.navigation.internal.ot;

public final class e_2 extends d_2 {

    public e_2(com.google.android.libraries.navigation.internal.oh.d_2 factory) {
        super(factory);
    }

    @Override
    public final Object d() {
        return a.b();
    }

}
