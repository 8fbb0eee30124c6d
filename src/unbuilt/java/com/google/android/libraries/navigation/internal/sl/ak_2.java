/*
 * Every a() call fetches an ar_2 from the source and wraps it in a new aj_2.
 */
package com.google.android.libraries.navigation.internal.sl;

public final class ak_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;

    public ak_2(com.google.android.libraries.navigation.internal.afp.a_2 source) {
        this.a = source;
    }

    @Override
    public final Object a() {
        // Throws ClassCastException if the source yields anything other than an ar_2.
        ar_2 rec = (ar_2) a.a();
        return new aj_2(rec);
    }
}
