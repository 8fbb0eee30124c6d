/*
 * Builds a new ApiTokenProvider on each get call from the Lookup held by the injected
 * ConfigSource; the cast throws ClassCastException if the source yields another type.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class ApiTokenProviderFactory implements Provider2 {
    private final ConfigSource lookupProvider;

    public ApiTokenProviderFactory(ConfigSource configSource) {
        this.lookupProvider = configSource;
    }

    @Override
    public final Object get() {
        return new ApiTokenProvider((Lookup) this.lookupProvider.get());
    }
}
