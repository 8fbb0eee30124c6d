/*
 * Provider2 that builds a new SessionController on each get() from twenty-one ConfigSource fields
 * set once in the constructor. get() walks the sources in a fixed order and hands thirteen of the
 * results to the SessionController constructor. Most sources are resolved with get() and cast to
 * the expected type, three executor sources go through Providers.wrap instead, and several sources
 * are first cast to concrete provider classes whose typed get() is called. Each source must
 * therefore be of the kind its cast names, or get() fails with ClassCastException before any
 * controller is created.
 */
package com.google.android.libraries.navigation.internal.session5;

import android.app.Application;

import com.google.android.libraries.navigation.internal.context.ContextProvider;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.ProviderHolder;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.avoidance.RouteRequestBuilderFactoryProvider;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.db.SessionListener;
import com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.feature.FeatureFlags;
import com.google.android.libraries.navigation.internal.gc.ResourceMonitor;
import com.google.android.libraries.navigation.internal.guidance4.RouteDispatcherProvider;
import com.google.android.libraries.navigation.internal.guidance4.RouteRequestFactoryProvider;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsLogger;
import com.google.android.libraries.navigation.internal.startup.StartupConfig;
import com.google.android.libraries.navigation.internal.scheduler.MethodRefTaskCombiner;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.sessions.EventDispatcher;
import com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;

public final class SessionControllerFactory implements Provider2 {
    /**
     * The only source read as a ProviderHolder; the others are either called or wrapped.
     */
    private final ConfigSource applicationProvider;
    private final ConfigSource executorProvider;
    private final ConfigSource repositoryProvider;
    private final ConfigSource analyticsProvider;
    private final ConfigSource prefsProvider;
    private final ConfigSource clockProvider;
    private final ConfigSource tokenProvider;
    private final ConfigSource lifecycleProvider;
    private final ConfigSource loggerProvider;
    private final ConfigSource configProvider;
    private final ConfigSource storageProvider;
    private final ConfigSource databaseProvider;
    private final ConfigSource secondaryExecutorProvider;
    private final ConfigSource identityProvider;
    private final ConfigSource settingsProvider;
    private final ConfigSource schedulerProvider;
    private final ConfigSource threadProvider;
    private final ConfigSource startupProvider;
    private final ConfigSource featureFlagsProvider;
    private final ConfigSource mainExecutorProvider;
    private final ConfigSource clockSourceProvider;
    /**
     * Stores the sources only and resolves nothing until get(). Argument order matters: every
     * parameter has the same type, so a swapped pair would still compile.
     */
    public SessionControllerFactory(
            ConfigSource applicationProvider,
            ConfigSource executorProvider,
            ConfigSource repositoryProvider,
            ConfigSource analyticsProvider,
            ConfigSource prefsProvider,
            ConfigSource clockProvider,
            ConfigSource tokenProvider,
            ConfigSource lifecycleProvider,
            ConfigSource loggerProvider,
            ConfigSource configProvider,
            ConfigSource storageProvider,
            ConfigSource databaseProvider,
            ConfigSource secondaryExecutorProvider,
            ConfigSource identityProvider,
            ConfigSource settingsProvider,
            ConfigSource schedulerProvider,
            ConfigSource threadProvider,
            ConfigSource startupProvider,
            ConfigSource featureFlagsProvider,
            ConfigSource mainExecutorProvider,
            ConfigSource clockSourceProvider) {
        this.applicationProvider = applicationProvider;
        this.executorProvider = executorProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.prefsProvider = prefsProvider;
        this.clockProvider = clockProvider;
        this.tokenProvider = tokenProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.loggerProvider = loggerProvider;
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.databaseProvider = databaseProvider;
        this.secondaryExecutorProvider = secondaryExecutorProvider;
        this.identityProvider = identityProvider;
        this.settingsProvider = settingsProvider;
        this.schedulerProvider = schedulerProvider;
        this.threadProvider = threadProvider;
        this.startupProvider = startupProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.mainExecutorProvider = mainExecutorProvider;
        this.clockSourceProvider = clockSourceProvider;
    }

    @Override
    public Object get() {
        // applicationProvider must be a ProviderHolder; its instance field is read directly,
        // without calling get().
        Application application = (Application) ((ProviderHolder)
                this.applicationProvider).instance;
        // executorProvider is wrapped into a ContextProvider instead of being resolved; the same
        // wrapping turns secondaryExecutorProvider into uiExecutor and mainExecutorProvider into
        // backgroundExecutor.
        ContextProvider ioExecutor = Providers.wrap(this.executorProvider);
        // Each cast result must match its constructor parameter; a source that yields another type
        // throws ClassCastException here.
        FullListener repository = (FullListener) this.repositoryProvider.get();
        AnalyticsLogger analyticsLogger = (AnalyticsLogger) this.analyticsProvider.get();
        // The Clock argument comes from prefsProvider, and the TrafficRenderer passed as clock
        // comes from tokenProvider.
        Clock preferences = (Clock) this.prefsProvider.get();
        ResourceMonitor resourceMonitor = (ResourceMonitor) this.clockProvider.get();
        TrafficRenderer clock = (TrafficRenderer) this.tokenProvider.get();
        ((RouteDispatcherProvider) this.lifecycleProvider).get();
        FeatureFlags featureFlags = (FeatureFlags) this.loggerProvider.get();
        ((RouteRequestFactoryProvider) this.configProvider).get();
        // storageProvider feeds analytics, databaseProvider feeds database, identityProvider feeds
        // config and settingsProvider feeds settings.
        EventBus analytics = (EventBus) this.storageProvider.get();
        SessionListener database = (SessionListener) this.databaseProvider.get();
        ContextProvider uiExecutor = Providers.wrap(this.secondaryExecutorProvider);
        EventDispatcher config = (EventDispatcher) this.identityProvider.get();
        DatabaseProvider settings = (DatabaseProvider) this.settingsProvider.get();
        // schedulerProvider must be a MethodRefTaskCombiner and threadProvider a StateProvider;
        // their typed get() returns Executor2 with no cast of the result. The first goes in as the
        // plain Executor argument and the second as the Executor2 one.
        Executor2 executor = ((MethodRefTaskCombiner) this.schedulerProvider).get();
        Executor2 scheduler = ((StateProvider) this.threadProvider).get();
        ((StartupConfig) this.startupProvider).get();
        ((RouteRequestBuilderFactoryProvider) this.featureFlagsProvider).get();
        ContextProvider backgroundExecutor = Providers.wrap(this.mainExecutorProvider);
        // Arguments are positional: uiExecutor sits between database and config, and executor
        // comes before scheduler. Swapping two same-typed arguments, such as the three
        // ContextProviders, would still compile.
        return new SessionController(application, ioExecutor, repository, preferences, clock, analytics, database, uiExecutor, config, settings, executor, scheduler, backgroundExecutor);
    }
}
