/*
 * Makes b_2 objects on demand from three providers. Each a() call asks every provider for a value,
 * null-checks them and both arguments through getClass(), and passes only the config plus the
 * arguments to b_2; the e_2 and bd b_2 values are checked and then dropped.
 */
package com.google.android.libraries.navigation.internal.bx;

import com.google.android.libraries.navigation.internal.adb.al_2;
import com.google.android.libraries.navigation.internal.routing.ht_2;

public final class c_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;

    public c_2(com.google.android.libraries.navigation.internal.afp.a_2 helperProvider,
            com.google.android.libraries.navigation.internal.afp.a_2 configProvider,
            com.google.android.libraries.navigation.internal.afp.a_2 cacheProvider) {
        this.a = helperProvider;
        // Only the second provider is null-checked when stored.
        configProvider.getClass();
        this.b = configProvider;
        this.c = cacheProvider;
    }

    public final b_2 a(ht_2 guidanceState, al_2 travelMode) {
        ((e_2) this.a.a()).getClass();
        com.google.android.libraries.navigation.internal.be.a_2 config = (com.google.android.libraries.navigation.internal.be.a_2) this.b.a();
        config.getClass();
        com.google.android.libraries.navigation.internal.bd.b_2 handle = (com.google.android.libraries.navigation.internal.bd.b_2) this.c.a();
        handle.getClass();
        guidanceState.getClass();
        travelMode.getClass();
        return new b_2(config, guidanceState, travelMode);
    }
}
