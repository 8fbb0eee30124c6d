/*
 * Builds a new IncidentStyle on each a() call from three injected providers. The providers are
 * stored as the generic a_2 type, but a() casts the first to b_2 and the second to ModelProvider.
 * Wiring in any other implementation therefore fails with a ClassCastException when a() is called,
 * not when the provider is constructed.
 */
package com.google.android.libraries.navigation.internal.ee;

import com.google.android.libraries.navigation.internal.aes.f_2;

public final class IncidentStyleProvider implements f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 listenerProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 modelProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 depsProvider;

    public IncidentStyleProvider(com.google.android.libraries.navigation.internal.afp.a_2 listenerProvider, com.google.android.libraries.navigation.internal.afp.a_2 modelProvider, com.google.android.libraries.navigation.internal.afp.a_2 depsProvider) {
        this.listenerProvider = listenerProvider;
        this.modelProvider = modelProvider;
        this.depsProvider = depsProvider;
    }

    @Override
    public final IncidentStyle a() {
        // Nothing is cached here; each call asks all three providers again before constructing the
        // style.
        a_2 session = ((b_2)this.listenerProvider).a();
        k_2 model = ((ModelProvider)this.modelProvider).a();
        com.google.android.libraries.navigation.internal.bq.d_2 renderer = (com.google.android.libraries.navigation.internal.bq.d_2)this.depsProvider.a();

        return new IncidentStyle(session, model, renderer);
    }
}
