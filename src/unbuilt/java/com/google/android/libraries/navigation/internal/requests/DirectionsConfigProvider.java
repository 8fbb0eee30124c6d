/*
 * Supplies a UserEventProvider by asking the wrapped factory for a new DirectionsConfig on every
 * get.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.injection.Checks;
import com.google.android.libraries.navigation.internal.injection.Provider2;

public final class DirectionsConfigProvider implements Provider2 {
    private final ConfigSource factory;

    public DirectionsConfigProvider(ConfigSource factory) {
        this.factory = factory;
    }

    @Override
    public UserEventProvider get() {
        // The constructor accepts any ConfigSource, but only a DirectionsConfigFactory gets past
        // this cast; anything else throws ClassCastException.
        DirectionsConfigFactory factoryInstance = (DirectionsConfigFactory) this.factory;
        DirectionsConfig config = factoryInstance.get();
        Checks.checkNotNull(config);
        return config;
    }
}
