/*
 * Builds a new DriveSession on each get() call by pulling every dependency from its injected
 * source. Most sources are read with get() and cast to the expected type. The clock source is
 * wrapped instead, and two sources are cast to specific provider types before use. A fresh
 * DeferredValueHolder is created for each session, so no two sessions built here share one.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.context.ContextProvider;
import com.google.android.libraries.navigation.internal.directions3.RouteFetcher;
import com.google.android.libraries.navigation.internal.directions3.RouteFetcherProvider;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executors.BackgroundExecutorProvider;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.navlog.DelegatingDispatcher;
import com.google.android.libraries.navigation.internal.projection.ProjectedModeController;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;

public final class DriveSessionFactory implements Provider2 {
    private final ConfigSource engineProvider;
    private final ConfigSource clockProvider;
    private final ConfigSource listenerProvider;
    private final ConfigSource preferencesProvider;
    private final ConfigSource factoryProvider;
    private final ConfigSource stateProvider;
    private final ConfigSource settingsProvider;
    private final ConfigSource contextProvider;
    private final ConfigSource flagProvider;

    /**
     * Each argument is stored in the field at the matching position; the source passed as context
     * is the one that later supplies the background executor.
     */
    public DriveSessionFactory(ConfigSource engine, ConfigSource clock, ConfigSource listener, ConfigSource preferences, ConfigSource factory, ConfigSource state, ConfigSource settings, ConfigSource context, ConfigSource flag) {
        this.engineProvider = engine;
        this.clockProvider = clock;
        this.listenerProvider = listener;
        this.preferencesProvider = preferences;
        this.factoryProvider = factory;
        this.stateProvider = state;
        this.settingsProvider = settings;
        this.contextProvider = context;
        this.flagProvider = flag;
    }

    @Override
    public final Object get() {
        EventBus eventBus = (EventBus) this.engineProvider.get();
        // The clock source is wrapped by Providers instead of being read, so the session receives
        // something it can query later rather than a value fixed at construction.
        ContextProvider wrappedProvider = Providers.wrap(this.clockProvider);
        SessionListener sessionListener = (SessionListener) this.listenerProvider.get();
        ProjectedModeController preferenceProvider = (ProjectedModeController) this.preferencesProvider.get();
        // This source must be a RouteFetcherProvider, and the executor source below must be a
        // BackgroundExecutorProvider; any other ConfigSource implementation throws
        // ClassCastException here.
        RouteFetcher routeBadgeProvider = ((RouteFetcherProvider) this.factoryProvider).get();
        ValueCache valueCache = (ValueCache) this.stateProvider.get();
        DelegatingDispatcher delegatingDispatcher = (DelegatingDispatcher) this.settingsProvider.get();
        Executor2 executor2 = ((BackgroundExecutorProvider) this.contextProvider).get();
        // A new holder per session keeps the subscribed state of one session separate from every
        // other session.
        DeferredValueHolder holder = new DeferredValueHolder();
        return new DriveSession(eventBus, wrappedProvider, sessionListener, preferenceProvider, routeBadgeProvider, valueCache, delegatingDispatcher, executor2, holder);
    }
}
