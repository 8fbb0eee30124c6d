/*
 * Creates a new GeoHeaderProvider on each get call, taking the Clock from the first ConfigSource
 * and the EventBus from the second. Each instance registers its own event handlers on that bus the
 * first time it builds or is asked for a header.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class GeoHeaderProviderFactory implements Provider2 {
    private final ConfigSource clockProvider;
    private final ConfigSource eventBusProvider;

    public GeoHeaderProviderFactory(ConfigSource configSource, ConfigSource configSource2) {
        this.clockProvider = configSource;
        this.eventBusProvider = configSource2;
    }

    @Override
    public final Object get() {
        return new GeoHeaderProvider((Clock) this.clockProvider.get(), (EventBus) this.eventBusProvider.get());
    }
}
