/*
 * Builds a new HandlerImpl on each a() call, first obtaining a fresh PreferencesWrapper from the
 * provider. The provider must be a PreferencesFactory, or the cast throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;

public final class HandlerFactory implements f_2 {
    private final a_2 preferencesProvider;

    public HandlerFactory(a_2 preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public final Object a() {
        return new HandlerImpl(((PreferencesFactory) this.preferencesProvider).a());
    }
}
