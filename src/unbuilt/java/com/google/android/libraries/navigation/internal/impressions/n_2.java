/*
 * Builds a new m_2 on each call to a, giving it the executor taken from the first provider (cast
 * to ne.b_2) and the config provider itself rather than a value read from it.
 */
package com.google.android.libraries.navigation.internal.impressions;

public final class n_2 implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 a;
    private final com.google.android.libraries.navigation.internal.afp.a_2 b;

    public n_2(com.google.android.libraries.navigation.internal.afp.a_2 stateProvider,
            com.google.android.libraries.navigation.internal.afp.a_2 configSource) {
        this.a = stateProvider;
        this.b = configSource;
    }

    @Override
    public final Object a() {
        return new m_2(((com.google.android.libraries.navigation.internal.ne.b_2) this.a).a(), this.b);
    }
}
