/*
 * Holds the ten sources a RouteCalculatorFactory needs and builds a new factory from them, in the
 * same order, on each create call. It performs no null checks of its own. A null source is
 * reported by the factory's constructor when create runs, not when this provider is built.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;

public final class RouteCalculatorFactoryProvider implements Provider2 {
    private final ConfigSource applicationProvider;
    private final ConfigSource configProvider;
    private final ConfigSource contextProvider;
    private final ConfigSource sessionProvider;
    private final ConfigSource storageProvider;
    private final ConfigSource schedulerProvider;
    private final ConfigSource executorProvider;
    private final ConfigSource networkProvider;
    private final ConfigSource preferencesProvider;
    private final ConfigSource routeOptionsProvider;

    public RouteCalculatorFactoryProvider(ConfigSource applicationProvider, ConfigSource configProvider,
            ConfigSource contextProvider, ConfigSource sessionProvider, ConfigSource storageProvider,
            ConfigSource schedulerProvider, ConfigSource executorProvider, ConfigSource networkProvider,
            ConfigSource preferencesProvider, ConfigSource routeOptionsProvider) {
        this.applicationProvider = applicationProvider;
        this.configProvider = configProvider;
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.storageProvider = storageProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
        this.networkProvider = networkProvider;
        this.preferencesProvider = preferencesProvider;
        this.routeOptionsProvider = routeOptionsProvider;
    }

    @Override
    public final RouteCalculatorFactory create() {
        // Argument order is positional and must line up with the factory constructor. Swapping two
        // sources would still compile, since all are ConfigSource, but createRouteCalculator would
        // then cast a value to the wrong type and fail with ClassCastException.
        return new RouteCalculatorFactory(this.applicationProvider, this.configProvider,
                this.contextProvider, this.sessionProvider, this.storageProvider,
                this.schedulerProvider, this.executorProvider, this.networkProvider,
                this.preferencesProvider, this.routeOptionsProvider);
    }
}
