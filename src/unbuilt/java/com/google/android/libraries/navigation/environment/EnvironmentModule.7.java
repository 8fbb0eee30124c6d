/*
 * Builds and exposes the navigation runtime's object graph. Untyped Provider fields hold the
 * factory for each service, and a private wiring method links the directions, tile, history,
 * reroute, alternates and routing factories to one another. The interface getters get a service by
 * calling get() on its provider and casting the result, so a provider wired to the wrong factory
 * fails with ClassCastException only when that getter is first used. A factory constructor
 * receives the provider values current at its call, so wiring order matters: a field still null
 * when a dependent factory is built is passed to it as null. The create methods build a fresh
 * object on every call, and the component and settings getters rebuild their result on every call.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;
import com.google.android.libraries.geo.mapcore.renderer.RenderContext;
import com.google.android.libraries.navigation.internal.appconfig.Catalog;
import com.google.android.libraries.navigation.internal.appconfig.Diagnostics;
import com.google.android.libraries.navigation.internal.appconfig.FeatureParameters;
import com.google.android.libraries.navigation.internal.base.NoValue;
import com.google.android.libraries.navigation.internal.base.OptionalValue;
import com.google.android.libraries.navigation.internal.common.ComponentSet;
import com.google.android.libraries.navigation.internal.componentsets.PrimaryComponentSets;
import com.google.android.libraries.navigation.internal.componentsets.SecondaryComponentSets;
import com.google.android.libraries.navigation.internal.directions.DirectionsManagerFactory;
import com.google.android.libraries.navigation.internal.directions.DirectionsRequestFactory;
import com.google.android.libraries.navigation.internal.geometry.GeometryFactory;
import com.google.android.libraries.navigation.internal.history.HistoryRecorderBuilderFactory;
import com.google.android.libraries.navigation.internal.history.HistoryRecorderFactory;
import com.google.android.libraries.navigation.internal.inject.Lazy;
import com.google.android.libraries.navigation.internal.injectinternal.DoubleCheck;
import com.google.android.libraries.navigation.internal.injectinternal.InstanceFactory;
import com.google.android.libraries.navigation.internal.injectinternal.Provider;
import com.google.android.libraries.navigation.internal.injectinternal.SingleCheck;
import com.google.android.libraries.navigation.internal.jobs.JobRunner;
import com.google.android.libraries.navigation.internal.journey.JourneyTracker;
import com.google.android.libraries.navigation.internal.keyvalue.KeyValueStore;
import com.google.android.libraries.navigation.internal.layers.LayerController;
import com.google.android.libraries.navigation.internal.messaging.MessageBus;
import com.google.android.libraries.navigation.internal.metrics.MetricsDefaults;
import com.google.android.libraries.navigation.internal.motion.MotionModel;
import com.google.android.libraries.navigation.internal.navcore.NavComponent;
import com.google.android.libraries.navigation.internal.navstate.NavigationStateFactory;
import com.google.android.libraries.navigation.internal.navstatedefaults.NavStateDefaultsHolder;
import com.google.android.libraries.navigation.internal.navstatehooks.NavStateHooksHolder;
import com.google.android.libraries.navigation.internal.network.NetworkMonitor;
import com.google.android.libraries.navigation.internal.offline.OfflineRegionManager;
import com.google.android.libraries.navigation.internal.paramsmodule.FeatureParametersModule;
import com.google.android.libraries.navigation.internal.paramsmodule.GuidanceSettingsModule;
import com.google.android.libraries.navigation.internal.paramsmodule.MapSettingsModule;
import com.google.android.libraries.navigation.internal.quality.QualityMonitor;
import com.google.android.libraries.navigation.internal.routing.AlternatesControllerFactory;
import com.google.android.libraries.navigation.internal.routing.AlternatesFetcherFactory;
import com.google.android.libraries.navigation.internal.routing.RerouteControllerFactory;
import com.google.android.libraries.navigation.internal.routing.RouteCacheBuilderFactory;
import com.google.android.libraries.navigation.internal.routing.RouteCacheFactory;
import com.google.android.libraries.navigation.internal.routing.RouteEventsFactory;
import com.google.android.libraries.navigation.internal.routing.RouteMatcherConfigHolder;
import com.google.android.libraries.navigation.internal.routing.RouteMatcherFactory;
import com.google.android.libraries.navigation.internal.routing.RouteRefresherFactory;
import com.google.android.libraries.navigation.internal.routing.RoutingControllerFactory;
import com.google.android.libraries.navigation.internal.routingcache.RouteCacheIndexBuilderFactory;
import com.google.android.libraries.navigation.internal.routingcache.RouteCacheIndexFactory;
import com.google.android.libraries.navigation.internal.routingstorage.RouteStorageFactory;
import com.google.android.libraries.navigation.internal.serverconfig.GuidanceSettings;
import com.google.android.libraries.navigation.internal.serverconfig.MapSettings;
import com.google.android.libraries.navigation.internal.serverconfig.ServerSettings;
import com.google.android.libraries.navigation.internal.signals.WeakSignalRouter;
import com.google.android.libraries.navigation.internal.startup.ApplicationInitializer;
import com.google.android.libraries.navigation.internal.tiles.TileComponents;
import com.google.android.libraries.navigation.internal.tiles.TileRequestFactory;
import com.google.android.libraries.navigation.internal.tiles.TileStatusFactory;
import com.google.android.libraries.navigation.internal.tiles.TileStoreComponents;
import com.google.android.libraries.navigation.internal.tilesconfig.TileConfig;
import com.google.android.libraries.navigation.internal.tilestore.TileStore;
import com.google.android.libraries.navigation.internal.tripupdates.TripUpdateConfig;
import com.google.android.libraries.navigation.internal.tripviews.TripViewConfig;
import com.google.android.libraries.navigation.internal.updates.UpdateCoordinator;
import com.google.android.libraries.navigation.internal.usage.UsageTracker;
import com.google.android.libraries.navigation.internal.userstats.UserStatsReporter;
import com.google.android.libraries.navigation.internal.vehicle.VehicleStateTracker;
import com.google.android.libraries.navigation.internal.voice.VoiceGuidance;

/**
 * Hand-wired implementation of DefaultNavEnvironment. The public provider fields can be assigned
 * by code outside the class, while the private ones are read or assigned only inside it.
 */
public final class EnvironmentModule implements DefaultNavEnvironment {
    public Provider analyticsProvider;
    public Provider batteryMonitorProvider;
    public Provider cameraControllerProvider;
    public Provider startupTasksProvider;
    public Provider errorReporterProvider;
    public Provider fontLoaderProvider;
    public Provider gpsStatusProvider;
    public Provider hapticsProvider;
    public Provider featureFlagsProvider;
    public Provider routeCacheProvider;
    public Provider routeCacheIndexProvider;
    public Provider routingControllerProvider;
    private Provider accountProvider;
    private Provider tileStoreProvider;
    private Provider tileServerProvider;
    private Provider connectivityProvider;
    public Provider applicationContextProvider;
    public Provider messageBusProvider;
    public Provider clockProvider;
    private Provider trafficProvider;
    private Provider cacheDirectoryProvider;
    public Provider settingsProvider;
    private Provider directionsCallbackProvider;
    private Provider directionsRequestProvider;
    private Provider directionsRequestFactoryProvider;
    private Provider directionsDefaultsProvider;
    private Provider directionsManagerProvider;
    private Provider routeStyleFactoryProvider;
    private Provider routeStyleProvider;
    private Provider tileRequestProvider;
    private Provider routeCacheBuilderProvider;
    private Provider routeStorageProvider;
    private Provider routeEventsProvider;
    private Provider geometryProvider;
    private Provider routeMatcherProvider;
    private Provider tileStatusProvider;
    private Provider historyRecorderFactoryProvider;
    private Provider historyRecorderProvider;
    private Provider routeRefresherFactoryProvider;
    private Provider routeRefresherProvider;
    private Provider directionsServerProvider;
    private Provider directionsFetcherProvider;
    private Provider directionsConfigProvider;
    private Provider directionsLoggerProvider;
    private Provider directionsListenerProvider;
    public Provider motionModelProvider;
    private Provider navigationStateFactoryProvider;
    private Provider rerouteControllerFactoryProvider;
    private Provider rerouteControllerProvider;
    private Provider alternatesFetcherFactoryProvider;
    private Provider alternatesControllerProvider;
    private Provider routeCacheIndexFactoryProvider;
    public Provider jobRunnerProvider;
    public Provider keyValueStoreProvider;
    public Provider backgroundExecutorProvider;
    public Provider routeRequestProvider;
    public Provider usageTrackerProvider;
    public Provider offlineRegionManagerProvider;
    private Provider geometryStoreProvider;
    private Provider bitmapCacheProvider;
    private Provider tripProvider;
    public Provider journeyTrackerProvider;
    private Provider localeProvider;
    private Provider historyStoreProvider;
    public Provider rerouteListenerProvider;
    private Provider alternatesStoreProvider;
    public Provider networkMonitorProvider;
    public Provider renderContextProvider;
    public Provider baseLayerProvider;
    public Provider trafficLayerProvider;
    public Provider routeLayerProvider;
    public Provider labelLayerProvider;
    public Provider incidentLayerProvider;
    public Provider positionLayerProvider;
    public Provider primaryComponentProvider;
    public Provider primaryComponentFallbackProvider;
    public Provider secondaryComponentProvider;
    public Provider secondaryComponentFallbackProvider;
    public Provider weakSignalRouterProvider;
    public Provider updateRequestProvider;
    public Provider updateResponseProvider;
    public Provider updateStoreProvider;
    public Provider updateSchedulerProvider;
    public Provider updateListenerProvider;
    public Provider updatePolicyProvider;
    /**
     * Passed to ApplicationInitializer and read on each createApplicationInitializer call, so it
     * must be set before that call.
     */
    public Application application;
    public Provider userStatsUploaderProvider;
    /**
     * Read through a cast to InstanceFactory rather than through get(), so this field must hold an
     * InstanceFactory; any other Provider makes getVoiceGuidanceOptions throw ClassCastException.
     */
    public Provider voiceGuidanceOptionsProvider;
    public Provider vehicleStateTrackerProvider;

    /** Wires the directions, tile, history and routing providers. */
    private final void initializeRoutingProviders() {
        // Every constructor in this method takes the Provider values current at this moment. All
        // input fields it only reads (application context, clock, job runner, settings, message
        // bus and the rest) must therefore be assigned before this method runs, or the factories
        // receive null.
        DirectionsRequestFactory directionsRequestFactory = new DirectionsRequestFactory(applicationContextProvider,
                clockProvider, directionsRequestProvider, directionsConfigProvider, jobRunnerProvider);
        // The bare factory goes into directionsRequestFactoryProvider, and that same object, not a
        // wrapper, is passed straight to DirectionsManagerFactory below, so both places share one
        // factory instance.
        directionsRequestFactoryProvider = directionsRequestFactory;
        // Must be assigned before the directions manager is built, because its current value is
        // passed there as the final argument.
        directionsDefaultsProvider = DirectionsDefaultsFactoryHolder.INSTANCE;
        // Only the DoubleCheck wrapper is kept in a field; the DirectionsManagerFactory inside it
        // is not reachable from anywhere else in this class.
        directionsManagerProvider = DoubleCheck.provider(new DirectionsManagerFactory(applicationContextProvider,
                clockProvider, directionsServerProvider, jobRunnerProvider, directionsFetcherProvider,
                featureFlagsProvider, accountProvider, localeProvider, settingsProvider, directionsConfigProvider,
                messageBusProvider, directionsListenerProvider, motionModelProvider, RouteOptionsFactoryHolder.INSTANCE,
                directionsLoggerProvider, directionsCallbackProvider, directionsRequestFactory, usageTrackerProvider,
                connectivityProvider, directionsDefaultsProvider));
        // routeStyleFactoryProvider keeps the bare factory, while routeStyleProvider wraps a
        // RouteStyleProviderFactory built on that same instance, so two fields lead to one
        // RouteStyleFactory.
        RouteStyleFactory routeStyleFactory = new RouteStyleFactory(settingsProvider, messageBusProvider);
        routeStyleFactoryProvider = routeStyleFactory;
        routeStyleProvider = DoubleCheck.provider(new RouteStyleProviderFactory(routeStyleFactory));
        // Assigned ahead of the route matcher, navigation state and routing controller factories,
        // which all take tileRequestProvider; moving this line below them would pass them null.
        tileRequestProvider = new TileRequestFactory(tileStoreProvider, tileServerProvider);
        // Left bare rather than DoubleCheck-wrapped, and later shared by the reroute controller,
        // alternates controller and routing controller factories.
        routeCacheBuilderProvider = new RouteCacheBuilderFactory(routeRequestProvider);
        routeCacheProvider = DoubleCheck.provider(new RouteCacheFactory(settingsProvider, routeRequestProvider));
        routeStorageProvider = DoubleCheck.provider(new RouteStorageFactory(applicationContextProvider));
        routeEventsProvider = DoubleCheck.provider(new RouteEventsFactory(messageBusProvider));
        // Depends on geometryStoreProvider, which this method never assigns, so that field has to
        // be set beforehand.
        geometryProvider = DoubleCheck.provider(new GeometryFactory(geometryStoreProvider));
        // Needs both tileRequestProvider and geometryProvider, which is why it comes after both of
        // those assignments.
        routeMatcherProvider = DoubleCheck.provider(new RouteMatcherFactory(applicationContextProvider,
                tileRequestProvider, geometryProvider, RouteMatcherConfigHolder.INSTANCE));
        // A bare TileStatusFactory over the tile store; its only consumer here is
        // NavigationStateFactory.
        tileStatusProvider = new TileStatusFactory(tileStoreProvider);
        HistoryRecorderBuilderFactory historyRecorderBuilderFactory = new HistoryRecorderBuilderFactory(
                historyStoreProvider, tileStoreProvider);
        historyRecorderFactoryProvider = historyRecorderBuilderFactory;
        // The history recorder is wrapped with SingleCheck instead of DoubleCheck, around a
        // HistoryRecorderFactory built from the same builder factory stored in
        // historyRecorderFactoryProvider.
        historyRecorderProvider = SingleCheck.provider(new HistoryRecorderFactory(historyRecorderBuilderFactory));
        // routeRefresherFactoryProvider and routeRefresherProvider point to one
        // RouteRefresherFactory, once bare and once DoubleCheck-wrapped. The later factories
        // receive the wrapped routeRefresherProvider.
        routeRefresherFactoryProvider = new RouteRefresherFactory(backgroundExecutorProvider, settingsProvider);
        routeRefresherProvider = DoubleCheck.provider(routeRefresherFactoryProvider);
        // Takes the directions manager, route matcher, route events, tile status, history recorder
        // and route refresher providers, so it must follow all of those assignments. tripProvider
        // and trafficProvider come from fields this method does not set.
        NavigationStateFactory navigationStateFactory = new NavigationStateFactory(applicationContextProvider,
                messageBusProvider, jobRunnerProvider, directionsManagerProvider, tripProvider, routeMatcherProvider,
                routeEventsProvider, tileStatusProvider, clockProvider, trafficProvider, tileRequestProvider,
                historyRecorderProvider, routeRefresherProvider, NavStateDefaultsHolder.INSTANCE,
                NavStateHooksHolder.INSTANCE);
        navigationStateFactoryProvider = navigationStateFactory;
        // Receives the bare navigationStateFactory object instead of
        // navigationStateFactoryProvider read back from the field, though both refer to the same
        // instance.
        rerouteControllerFactoryProvider = new RerouteControllerFactory(routeCacheBuilderProvider,
                backgroundExecutorProvider, settingsProvider, messageBusProvider, tripProvider, navigationStateFactory,
                routeRefresherProvider, applicationContextProvider);
        // Same pattern as the route refresher: the field keeps the bare factory, and the
        // DoubleCheck-wrapped form is what the routing controller receives.
        rerouteControllerProvider = DoubleCheck.provider(rerouteControllerFactoryProvider);
        AlternatesFetcherFactory alternatesFetcherFactory = new AlternatesFetcherFactory(applicationContextProvider,
                settingsProvider, alternatesStoreProvider, backgroundExecutorProvider, routeRefresherProvider);
        alternatesFetcherFactoryProvider = alternatesFetcherFactory;
        // A bare AlternatesControllerFactory that receives the same AlternatesFetcherFactory
        // instance stored in alternatesFetcherFactoryProvider.
        alternatesControllerProvider = new AlternatesControllerFactory(routeCacheBuilderProvider,
                alternatesFetcherFactory, backgroundExecutorProvider, settingsProvider);
        RouteCacheIndexBuilderFactory routeCacheIndexBuilderFactory = new RouteCacheIndexBuilderFactory(
                applicationContextProvider, cacheDirectoryProvider);
        routeCacheIndexFactoryProvider = routeCacheIndexBuilderFactory;
        // The index factory wraps the same RouteCacheIndexBuilderFactory kept in
        // routeCacheIndexFactoryProvider; the DoubleCheck wrapper is what the routing controller
        // receives.
        routeCacheIndexProvider = DoubleCheck.provider(new RouteCacheIndexFactory(applicationContextProvider,
                routeCacheIndexBuilderFactory, messageBusProvider));
        // Built last because it consumes most earlier results: the route cache, storage, events,
        // reroute controller, alternates controller and route cache index providers.
        routingControllerProvider = DoubleCheck.provider(new RoutingControllerFactory(applicationContextProvider,
                featureFlagsProvider, routeRequestProvider, tileRequestProvider, jobRunnerProvider, settingsProvider,
                backgroundExecutorProvider, routeCacheBuilderProvider, routeCacheProvider, routeStorageProvider,
                routeEventsProvider, rerouteControllerProvider, alternatesControllerProvider, routeCacheIndexProvider,
                messageBusProvider, journeyTrackerProvider, rerouteListenerProvider));
    }

    @Override
    public final UsageTracker getUsageTracker() {
        // Getters of this shape resolve at call time. If the object from get() has another type,
        // the cast throws ClassCastException; if the field was never assigned, the call throws
        // NullPointerException.
        return (UsageTracker) usageTrackerProvider.get();
    }

    @Override
    public final JobRunner getJobRunner() {
        return (JobRunner) jobRunnerProvider.get();
    }

    @Override
    public final JourneyTracker getJourneyTracker() {
        return (JourneyTracker) journeyTrackerProvider.get();
    }

    @Override
    public final KeyValueStore getKeyValueStore() {
        return (KeyValueStore) keyValueStoreProvider.get();
    }

    @Override
    public final MotionModel getMotionModel() {
        return (MotionModel) motionModelProvider.get();
    }

    @Override
    public final MessageBus getMessageBus() {
        return (MessageBus) messageBusProvider.get();
    }

    @Override
    public final NetworkMonitor getNetworkMonitor() {
        return (NetworkMonitor) networkMonitorProvider.get();
    }

    @Override
    public final OfflineRegionManager getOfflineRegionManager() {
        return (OfflineRegionManager) offlineRegionManagerProvider.get();
    }

    @Override
    public final QualityMonitor getQualityMonitor() {
        throw null;
    }

    @Override
    public final RenderContext getRenderContext() {
        return (RenderContext) renderContextProvider.get();
    }

    @Override
    public final LayerController getBaseLayer() {
        // The six layer getters all return LayerController, so two swapped provider assignments
        // would pass every cast; only the field each getter reads tells the layers apart.
        return (LayerController) baseLayerProvider.get();
    }

    @Override
    public final LayerController getTrafficLayer() {
        return (LayerController) trafficLayerProvider.get();
    }

    @Override
    public final LayerController getRouteLayer() {
        return (LayerController) routeLayerProvider.get();
    }

    @Override
    public final LayerController getLabelLayer() {
        return (LayerController) labelLayerProvider.get();
    }

    @Override
    public final LayerController getIncidentLayer() {
        return (LayerController) incidentLayerProvider.get();
    }

    @Override
    public final LayerController getPositionLayer() {
        return (LayerController) positionLayerProvider.get();
    }

    @Override
    public final ComponentSet getPrimaryComponents() {
        // Builds a new ComponentSet on each call. The primary provider is passed as present
        // through OptionalValue.of, the middle argument is always NoValue.INSTANCE, and the
        // fallback provider goes in unresolved.
        return PrimaryComponentSets.create(OptionalValue.of(primaryComponentProvider),
                NoValue.INSTANCE, primaryComponentFallbackProvider);
    }

    @Override
    public final ComponentSet getTileComponents() {
        // Reads no field of this class; the tile components come from TileConfig.defaults() on
        // every call.
        return TileComponents.create(TileConfig.defaults());
    }

    @Override
    public final ComponentSet getTileStoreComponents() {
        // Resolves the tile store now, at call time, and passes the resolved TileStore rather than
        // its provider to TileStoreComponents.
        return TileStoreComponents.create((TileStore) tileStoreProvider.get());
    }

    @Override
    public final ComponentSet getSecondaryComponents() {
        // Mirrors getPrimaryComponents with the secondary provider pair, and likewise builds a new
        // set on every call.
        return SecondaryComponentSets.create(OptionalValue.of(secondaryComponentProvider),
                NoValue.INSTANCE, secondaryComponentFallbackProvider);
    }

    @Override
    public final Catalog getCatalog() {
        throw null;
    }

    @Override
    public final Diagnostics getDiagnostics() {
        throw null;
    }

    @Override
    public final FeatureParameters getFeatureParameters() {
        // FeatureParameters, GuidanceSettings and MapSettings are each derived from
        // getClientParameters() on every call, through the matching module's provide method.
        return FeatureParametersModule.provide(getClientParameters());
    }

    @Override
    public final ServerSettings getServerSettings() {
        throw null;
    }

    @Override
    public final GuidanceSettings getGuidanceSettings() {
        return GuidanceSettingsModule.provide(getClientParameters());
    }

    @Override
    public final MapSettings getMapSettings() {
        return MapSettingsModule.provide(getClientParameters());
    }

    @Override
    public final NavComponent getNavComponent() {
        // The environment itself serves as the NavComponent, so the result shares every provider
        // held here rather than copying them.
        return this;
    }

    @Override
    public final WeakSignalRouter getWeakSignalRouter() {
        return (WeakSignalRouter) weakSignalRouterProvider.get();
    }

    @Override
    public final TripUpdateConfig getTripUpdateConfig() {
        // Returns the shared INSTANCE constant and reads no provider.
        return TripUpdateConfig.INSTANCE;
    }

    @Override
    public final TripViewConfig getTripViewConfig() {
        return TripViewConfig.INSTANCE;
    }

    @Override
    public final UpdateCoordinator createUpdateCoordinator() {
        // A new UpdateCoordinator on every call. It receives provider references rather than
        // resolved objects, plus the UpdateDefaults constant.
        return new UpdateCoordinator(jobRunnerProvider, backgroundExecutorProvider, updateRequestProvider,
                updateResponseProvider, routeRequestProvider, updateStoreProvider, updateSchedulerProvider,
                updateListenerProvider, updatePolicyProvider, featureFlagsProvider, UpdateDefaults.INSTANCE);
    }

    @Override
    public final ApplicationInitializer createApplicationInitializer() {
        // DoubleCheck.lazy gives the initializer a Lazy handle over the startup tasks, so
        // startupTasksProvider.get() is not called here.
        Lazy startupTasks = DoubleCheck.lazy(startupTasksProvider);
        Application app = application;
        return new ApplicationInitializer(app, startupTasks);
    }

    @Override
    public final UserStatsReporter createUserStatsReporter() {
        // A new reporter on every call, given the MetricsDefaults constant plus the background
        // executor and uploader providers without resolving them.
        return new UserStatsReporter(MetricsDefaults.INSTANCE,
                backgroundExecutorProvider, userStatsUploaderProvider);
    }

    @Override
    public final VoiceGuidance.Options getVoiceGuidanceOptions() {
        // Returns whatever object the InstanceFactory holds, without calling get(); if that stored
        // instance is null, the method returns null.
        return (VoiceGuidance.Options) ((InstanceFactory) voiceGuidanceOptionsProvider).instance;
    }

    @Override
    public final VehicleStateTracker getVehicleStateTracker() {
        // Resolved on each call like the other provider-backed getters, with the same cast and
        // null rules.
        return (VehicleStateTracker) vehicleStateTrackerProvider.get();
    }
}
