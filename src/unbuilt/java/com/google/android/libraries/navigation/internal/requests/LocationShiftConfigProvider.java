/*
 * Returns a ready LocationShiftCall rather than the config, built on each get from a new config
 * taken from the factory.
 */
package com.google.android.libraries.navigation.internal.requests;

import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.injection.Provider2;

public final class LocationShiftConfigProvider implements Provider2 {
    private final ConfigSource factory;

    public LocationShiftConfigProvider(ConfigSource factory) {
        this.factory = factory;
    }

    @Override
    public Object get() {
        // The stored ConfigSource must be a LocationShiftConfigFactory, or this cast throws
        // ClassCastException.
        return new LocationShiftCall(((LocationShiftConfigFactory) this.factory).get());
    }
}
