/*
 * Holds seven sources and passes them, in order, to a new RouteRequestFactory2 on every create
 * call. It does no checks of its own, so a null source surfaces during create as a
 * NullPointerException from the factory constructor.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class RouteRequestFactoryProvider2 implements Provider2 {
    private final ConfigSource applicationProvider;
    private final ConfigSource configProvider;
    private final ConfigSource contextProvider;
    private final ConfigSource sessionProvider;
    private final ConfigSource executorProvider;
    private final ConfigSource preferencesProvider;
    private final ConfigSource networkProvider;

    public RouteRequestFactoryProvider2(ConfigSource applicationProvider, ConfigSource configProvider,
                                         ConfigSource contextProvider, ConfigSource sessionProvider,
                                         ConfigSource executorProvider, ConfigSource preferencesProvider,
                                         ConfigSource networkProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.executorProvider = executorProvider;
        this.preferencesProvider = preferencesProvider;
        this.networkProvider = networkProvider;
    }

    @Override
    public final RouteRequestFactory2 create() {
        // The seven sources are positional and all of type ConfigSource, so the compiler cannot
        // catch a swap. The order here must match the factory constructor, or the casts in the
        // factory's create fail with ClassCastException.
        RouteRequestFactory2 factory = new RouteRequestFactory2(
                this.applicationProvider, this.configProvider, this.contextProvider,
                this.sessionProvider, this.executorProvider, this.preferencesProvider,
                this.networkProvider);
        return factory;
    }
}
