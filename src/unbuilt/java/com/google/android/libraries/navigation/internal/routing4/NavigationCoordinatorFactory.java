/*
 * Builds a new NavigationCoordinator on each get call by reading one dependency from each provider
 * and passing them in constructor order. Most providers are called through ConfigSource.get and
 * the result is cast. statusProvider, clockProvider and executorProvider are instead cast
 * themselves to StatusProvider, ConfigSupplier and StateProvider for typed get calls. The Config
 * comes from ConfigFactory.get() instead of a provider. No instance is cached, so each coordinator
 * gets whatever the providers return at call time.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.appconfig.Config;
import com.google.android.libraries.navigation.internal.appconfig.ConfigFactory;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.config.ConfigSupplier;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.state.StateProvider;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.entrylogging.EntryPointLogger;
import com.google.android.libraries.navigation.internal.handles.Executor2;

public final class NavigationCoordinatorFactory implements Provider2 {
    /**
     * Providers are read on each get call rather than at construction, so instances can differ
     * between coordinators if a provider hands out new objects.
     */
    private final ConfigSource eventBusProvider;
    private final ConfigSource settingsProvider;
    private final ConfigSource cacheProvider;
    private final ConfigSource reporterProvider;
    private final ConfigSource requestFactoryProvider;
    private final ConfigSource statusProvider;
    private final ConfigSource dispatcherProvider;
    private final ConfigSource routeStateProvider;
    private final ConfigSource routeSourceProvider;
    private final ConfigSource clockProvider;
    private final ConfigSource executorProvider;

    public NavigationCoordinatorFactory(
            final ConfigSource eventBusProvider,
            final ConfigSource settingsProvider,
            final ConfigSource cacheProvider,
            final ConfigSource reporterProvider,
            final ConfigSource requestFactoryProvider,
            final ConfigSource statusProvider,
            final ConfigSource dispatcherProvider,
            final ConfigSource routeStateProvider,
            final ConfigSource routeSourceProvider,
            final ConfigSource clockProvider,
            final ConfigSource executorProvider
    ) {
        this.eventBusProvider = eventBusProvider;
        this.settingsProvider = settingsProvider;
        this.cacheProvider = cacheProvider;
        this.reporterProvider = reporterProvider;
        this.requestFactoryProvider = requestFactoryProvider;
        this.statusProvider = statusProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.routeStateProvider = routeStateProvider;
        this.routeSourceProvider = routeSourceProvider;
        this.clockProvider = clockProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        final EventBus eventBus = (EventBus) eventBusProvider.get();
        final SettingsStore settingsStore = (SettingsStore) settingsProvider.get();
        // The Config is taken from ConfigFactory rather than from any stored provider.
        final Config preferences = ConfigFactory.get();
        final EntryPointLogger oEventDispatcher = (EntryPointLogger) reporterProvider.get();
        final Options options = (Options) requestFactoryProvider.get();
        // The provider object itself must be a StatusProvider. Any other ConfigSource here makes
        // the cast throw ClassCastException.
        final StatusTracker statusTracker = ((StatusProvider) statusProvider).get();
        final EventQueue eventQueue = (EventQueue) dispatcherProvider.get();
        final Theme theme = (Theme) routeStateProvider.get();
        final DriveSession driveSession = (DriveSession) routeSourceProvider.get();
        // clockProvider must itself be a ConfigSupplier, and its typed get yields the
        // ExperimentConfig.
        final ExperimentConfig clock = ((ConfigSupplier) clockProvider).get();
        // executorProvider must itself be a StateProvider. The Executor2 it returns becomes the
        // coordinator's callback executor.
        final Executor2 executor2 = ((StateProvider) executorProvider).get();

        // Argument order must match the constructor: bus, settings, config, logger, options,
        // status tracker, event queue, theme, drive session, experiment config, executor.
        return new NavigationCoordinator(eventBus, settingsStore, preferences, oEventDispatcher, options, statusTracker, eventQueue, theme, driveSession, clock, executor2);
    }
}
