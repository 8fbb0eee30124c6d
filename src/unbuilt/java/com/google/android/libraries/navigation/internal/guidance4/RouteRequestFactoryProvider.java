/*
 * Builds a new RouteRequestFactory on each get call. The config source must be a ProviderHolder
 * whose instance field holds a Lookup, and the store source must be a DirectionsConfigProvider.
 * The logger source's get is called and its value cast to EventBus, so any other value type throws
 * ClassCastException.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.requests.DirectionsConfigProvider;
import com.google.android.libraries.navigation.internal.requests.UserEventProvider;
import com.google.android.libraries.navigation.internal.events.EventBus;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.factory.ProviderHolder;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;

public final class RouteRequestFactoryProvider implements Provider2 {

    private final ConfigSource loggerProvider;
    private final ConfigSource configProvider;
    private final ConfigSource storeProvider;

    public RouteRequestFactoryProvider(
            ConfigSource loggerProvider,
            ConfigSource configProvider,
            ConfigSource storeProvider) {
        this.loggerProvider = loggerProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final RouteRequestFactory get() {
        EventBus eventBus = (EventBus) this.loggerProvider.get();
        // get is not called on the config source; its holder's instance field is read directly.
        Lookup calculator = (Lookup) ((ProviderHolder) this.configProvider).instance;
        UserEventProvider flags = ((DirectionsConfigProvider) this.storeProvider).get();
        return new RouteRequestFactory(calculator, flags);
    }
}
