/*
 * Wraps the same injected ConfigSource in a new ProviderHolder on each get call; a null source
 * makes get throw NullPointerException, while the factory constructor does not.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class ProviderHolderFactory implements Provider2 {
    private final ConfigSource provider;

    public ProviderHolderFactory(ConfigSource configSource) {
        this.provider = configSource;
    }

    @Override
    public final Object get() {
        return new ProviderHolder(this.provider);
    }
}
