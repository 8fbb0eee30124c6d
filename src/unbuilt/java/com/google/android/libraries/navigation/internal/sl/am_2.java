/*
 * Every a() call fetches a w_2 engine from the source and returns a new al_2 around it, so each
 * instance starts with its own empty guidance state.
 */
package com.google.android.libraries.navigation.internal.sl;

public final class am_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;

    public am_2(com.google.android.libraries.navigation.internal.afp.a_2 source) {
        this.a = source;
    }

    @Override
    public final Object a() {
        com.google.android.libraries.geo.navcore.guidance.impl.w_2 eng = (com.google.android.libraries.geo.navcore.guidance.impl.w_2) a.a();
        return new al_2(eng);
    }
}
