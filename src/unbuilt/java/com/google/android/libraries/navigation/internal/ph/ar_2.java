/*
 * Returns a new ot.e_2 holding a method reference to provider a's a(), so a is not resolved here;
 * e_2 decides when to call it.
 */
package com.google.android.libraries.navigation.internal.ph;

public final class ar_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;

    public ar_2(com.google.android.libraries.navigation.internal.afp.a_2 a) {
        this.a = a;
    }

    @Override
    public final Object a() {
        return new com.google.android.libraries.navigation.internal.ot.e_2(a::a);
    }
}
