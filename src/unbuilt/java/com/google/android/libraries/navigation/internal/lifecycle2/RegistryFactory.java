/*
 * Each get call reads a value from the ConfigSource given at construction, casts it to
 * ObserverRegistration and then returns a new, empty ObserverRegistry.
 */
package com.google.android.libraries.navigation.internal.lifecycle2;

import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;

public final class RegistryFactory implements Provider2 {
    private final ConfigSource provider;

    public RegistryFactory(ConfigSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the source yields another type, so get fails
        // before any registry is built.
        ObserverRegistration entry = (ObserverRegistration) this.provider.get();
        return new ObserverRegistry();
    }
}
