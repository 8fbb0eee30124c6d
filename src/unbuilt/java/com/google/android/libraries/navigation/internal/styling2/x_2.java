/*
 * Factory that, on each a() call, resolves a as ja.e_2 and b as nt.h_2 and returns a new v.c_2
 * pairing the two.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.navigation.internal.nt.h_2;

public final class x_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;

    public x_2(com.google.android.libraries.navigation.internal.afp.a_2 a,
            com.google.android.libraries.navigation.internal.afp.a_2 b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object a() {
        com.google.android.libraries.navigation.internal.ja.e_2 eventBus = (com.google.android.libraries.navigation.internal.ja.e_2) a.a();
        h_2 overlayController = (h_2) b.a();
        // a is resolved before b, so an exception from a leaves b unresolved.
        return new com.google.android.libraries.navigation.internal.v.c_2(eventBus, overlayController);
    }
}
