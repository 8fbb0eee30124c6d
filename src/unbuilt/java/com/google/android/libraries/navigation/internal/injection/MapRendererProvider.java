/*
 * Binding that gathers the map renderer's dependencies and hands them to RendererFactory.create.
 * On each get it resolves most providers eagerly, in a fixed order, casting each value to the type
 * the factory expects. Three dependencies are not resolved here: the resources and analytics
 * providers are passed through as providers, and the dispatcher is wrapped in a lazy value. Each
 * field's actual type is shown by its cast in get, not by its name.
 */
package com.google.android.libraries.navigation.internal.injection;

import android.content.Context;

import com.google.android.libraries.navigation.internal.analytics.AnalyticsClient;
import com.google.android.libraries.navigation.internal.analytics.AnalyticsClientFactory;
import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.binding.Providers;
import com.google.android.libraries.navigation.internal.common.AbsentValue;
import com.google.android.libraries.navigation.internal.connectivity.ConnectionState;
import com.google.android.libraries.navigation.internal.lazy.LazyValue;
import com.google.android.libraries.navigation.internal.versioning.RouteOption;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.render.RendererFactory;
import com.google.android.libraries.navigation.internal.reporting.ReportingStore;
import com.google.android.libraries.navigation.internal.routing.RoutingConfig;
import com.google.android.libraries.navigation.internal.account.Session;
import com.google.android.libraries.navigation.internal.settings.SettingsStore;
import com.google.android.libraries.navigation.internal.snapshots.SnapshotProvider;

public final class MapRendererProvider implements BindingFactory {
    private final Provider2 contextProvider;
    private final Provider2 cacheProvider;
    private final Provider2 loaderProvider;
    private final Provider2 clockProvider;
    private final Provider2 dataProvider;
    private final Provider2 locationProvider;
    private final Provider2 keyProvider;
    private final Provider2 resourcesProvider;
    private final Provider2 configProvider;
    private final Provider2 engineProvider;
    private final Provider2 routeProvider;
    private final Provider2 analyticsProvider;
    private final Provider2 dispatcherProvider;


    /**
     * Arguments are stored in this order, but the factory call in get passes them in a different
     * order, so adding or reordering a dependency means checking both lists.
     */
    public MapRendererProvider(Provider2 injector, Provider2 app, Provider2 provider2, Provider2 clock, Provider2 data, Provider2 location, Provider2 key, Provider2 resources, Provider2 config, Provider2 engine, Provider2 route, Provider2 analytics, Provider2 dispatcher){
        contextProvider = injector;
        cacheProvider = app;
        loaderProvider = provider2;
        clockProvider = clock;
        dataProvider = data;
        locationProvider = location;
        keyProvider = key;
        resourcesProvider = resources;
        configProvider = config;
        engineProvider = engine;
        routeProvider = route;
        analyticsProvider = analytics;
        dispatcherProvider = dispatcher;
    }

    @Override
    public final Object get(){
        // Each cast throws ClassCastException if a provider yields another type; for example the
        // provider stored in clockProvider must yield a RouteOption and the one in configProvider
        // a SnapshotProvider.
        Context context = (Context)contextProvider.get();
        SettingsStore settingsStore = (SettingsStore)cacheProvider.get();
        Session session = (Session)loaderProvider.get();
        RouteOption routeOption = (RouteOption)clockProvider.get();
        RoutingConfig routingConfig = (RoutingConfig)dataProvider.get();
        ConnectionState connectionState = (ConnectionState)locationProvider.get();
        String key = (String)keyProvider.get();
        SnapshotProvider snapshotProvider = (SnapshotProvider)configProvider.get();
        // engineProvider itself is cast to AnalyticsClientFactory and its get called directly, so
        // it must be that concrete class, not merely any Provider2.
        AnalyticsClient analyticsClient = ((AnalyticsClientFactory)engineProvider).get();
        ReportingStore reportingStore = (ReportingStore)routeProvider.get();
        // Wrapping the dispatcher provider in a LazyValue keeps this get from resolving the
        // dispatcher here.
        LazyValue dispatcher = Providers.lazy(dispatcherProvider);
        // AbsentValue.INSTANCE fills a slot for which this binding supplies nothing;
        // resourcesProvider and analyticsProvider go in as providers while the other dependencies
        // go in as resolved values.
        return RendererFactory.create(
                settingsStore,
                session,
                context,
                routeOption,
                routingConfig,
                connectionState,
                key,
                resourcesProvider, snapshotProvider,
                AbsentValue.INSTANCE,
                analyticsClient,
                reportingStore,
                analyticsProvider,
                dispatcher
        );
    }
}
