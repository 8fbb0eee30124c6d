/*
 * Builds a new r_2 on each call to a. It resolves the clock, flush state and dispatcher providers
 * and passes the config provider itself unresolved. The lookup value is read from field a of the
 * fifth provider, cast to aes.g_2.
 */
package com.google.android.libraries.navigation.internal.impressions;

import com.google.android.libraries.navigation.internal.yg.ao_2;

public final class s_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;
    private final com.google.android.libraries.navigation.internal.afp.a_2 c;
    private final com.google.android.libraries.navigation.internal.afp.a_2 d;
    private final com.google.android.libraries.navigation.internal.afp.a_2 e;

    public s_2(com.google.android.libraries.navigation.internal.afp.a_2 clock,
            com.google.android.libraries.navigation.internal.afp.a_2 flushState,
            com.google.android.libraries.navigation.internal.afp.a_2 configSource,
            com.google.android.libraries.navigation.internal.afp.a_2 dispatcher,
            com.google.android.libraries.navigation.internal.afp.a_2 lookup) {
        this.a = clock;
        this.b = flushState;
        this.c = configSource;
        this.d = dispatcher;
        this.e = lookup;
    }

    @Override
    public final Object a() {
        // Providers are resolved at each call, not at construction, so every r_2 gets whatever
        // they return at that moment.
        return new r_2(
                (com.google.android.libraries.navigation.internal.mg.b_2) this.a.a(),
                (m_2) this.b.a(),
                this.c,
                (com.google.android.libraries.navigation.internal.ju.n_2) this.d.a(),
                (ao_2) ((com.google.android.libraries.navigation.internal.aes.g_2) this.e).a
        );
    }
}
