/*
 * Serves as a navigation environment: it holds dozens of Provider3 handles and answers each
 * DefaultNavEnvironment getter in one of three ways. It resolves one provider with get() and casts
 * the result, or it constructs a new object around resolved dependencies, or it hands back a
 * provider wrapped by Providers.lazy. The composite getters lean on each other: getExecutor,
 * getAfFactory and getMyLocationLayer all go through getPlaceFeed, getMyLocationLayer calls
 * getExperimentConfig repeatedly, and getPictureDrawableFactory builds on getPictureProvider. No
 * getter stores its result in a field, so anything built with new is rebuilt on each call, while
 * sharing otherwise depends on what each provider returns. Provider fields must be populated
 * before the getters that read them run, since get() on a null field throws NullPointerException.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;
import com.google.android.libraries.navigation.internal.ef.IncidentsBuilderFactory;
import com.google.android.libraries.navigation.internal.yi.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Public provider fields can be read directly by code outside this class, while private ones are
 * reachable only through the getters below.
 */
public final class GetCurrentLocationComparedToBookmarks implements DefaultNavEnvironment {
    /**
     * Resolved by getNavigationState and also handed unresolved to ServiceDependencies, so one
     * provider backs both the direct getter and that bundle.
     */
    public com.google.android.libraries.navigation.internal.aes.Provider3 navigationStateProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 routeStoreProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 tertiaryContextProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 contextProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 projectedModeControllerProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 permissionDatabaseProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 ryImplProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 sensorProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 authProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 tileLoader;
    private com.google.android.libraries.navigation.internal.aes.Provider3 trackingProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 billingProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 storeProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 compassProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 timerProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 signalProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 permissionsProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 fileStoreProvider;
    private com.google.android.libraries.navigation.internal.clientparameters.ParkingMonitor parkingMonitor;
    private com.google.android.libraries.navigation.internal.aes.Provider3 dispatcherProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 handlerProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 hookTransformer;
    private com.google.android.libraries.navigation.internal.aes.Provider3 signalDispatcher;
    private com.google.android.libraries.navigation.internal.aes.Provider3 jobProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 foregroundNotificationControllerProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 hookBinder;
    private com.google.android.libraries.navigation.internal.aes.Provider3 taskExecutorProvider;
    /**
     * Never resolved here; it is passed as a provider into both VoiceGuidanceDependencies and
     * ServiceDependencies.
     */
    public com.google.android.libraries.navigation.internal.aes.Provider3 applicationContextProvider;
    /**
     * Resolved twice inside getMyLocationLayer, once for the layer and once for the camera
     * controller, and passed unresolved into the voice guidance dependencies.
     */
    public com.google.android.libraries.navigation.internal.aes.Provider3 tickerProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 speechProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 serviceConfigProvider;
    /**
     * Resolved more than once within a single call in getVoiceGuidance and getMyLocationLayer;
     * each get() is a separate request, so those uses share one LocationProvider only if the
     * provider returns the same instance.
     */
    public com.google.android.libraries.navigation.internal.aes.Provider3 locationProviderProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 dataUsageDatabaseProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 sessionListenerProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 voiceGuidanceFactoryProvider;
    /**
     * The one provider that goes through CachingProvider.wrap before it is handed to the voice
     * guidance dependencies.
     */
    private com.google.android.libraries.navigation.internal.aes.Provider3 soundProvider;
    /**
     * Read both by getRouteStoreHolder and by getMyLocationLayer, which passes its result to the
     * layer constructor.
     */
    private com.google.android.libraries.navigation.internal.aes.Provider3 routeStoreHolderProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 environmentConfigProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 voiceSetupProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 voiceProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 audioProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 volumeProvider;
    /**
     * Reaches the camera controller only through Providers.lazy, unlike most camera dependencies,
     * which are resolved directly.
     */
    public com.google.android.libraries.navigation.internal.aes.Provider3 cameraSettingsProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 notificationChannelsProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 notificationFactoryProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 serviceLocatorProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 serviceRegistryProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 navigationTelemetryProvider;
    /**
     * Used only as a Providers.lazy wrapper in getMyLocationLayer, so the layer receives a
     * ContextProvider rather than a renderer instance.
     */
    private com.google.android.libraries.navigation.internal.aes.Provider3 myLocationRendererProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 cameraDatabaseProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 secondaryContextProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 decorationManagerProvider;
    /**
     * Used only through Providers.lazy in getRouteLayerFactoryLookup.
     */
    private com.google.android.libraries.navigation.internal.aes.Provider3 routeLayerSettingsProvider;
    /**
     * Resolved separately for the location layer and the camera controller, and passed unresolved
     * into the voice guidance dependencies.
     */
    public com.google.android.libraries.navigation.internal.aes.Provider3 eventBusProvider;
    public final GetCurrentLocationComparedToBookmarks self = this;
    /**
     * The application instance is passed to VoiceGuidanceSetup.initialize, RouteLayerFactory,
     * NavigationResources and PictureDrawableFactory.
     */
    public final Application application;
    private com.google.android.libraries.navigation.internal.aes.Provider3 tripCache;
    private com.google.android.libraries.navigation.internal.aes.Provider3 navigatorSource;
    private com.google.android.libraries.navigation.internal.aes.Provider3 cacheProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 steadyGuidanceProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 listUpdaterProvider;
    private com.google.android.libraries.navigation.internal.aes.Provider3 trafficRouteLookupProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 listProviderProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 noticeProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 listenerProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 baseProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 sessionProvider;
    public com.google.android.libraries.navigation.internal.aes.Provider3 accountProvider;

    /**
     * Builds voice guidance on every call. It first runs VoiceGuidanceSetup.initialize with the
     * application, a location service, the unresolved voice setup provider and two
     * LocationProvider views, then lets VoiceGuidanceModule.create combine the resolved factory
     * with a dependency bundle. Because setup sits inside this getter, calling it twice calls
     * initialize twice.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.vg.VoiceGuidance getVoiceGuidance() {
        com.google.android.libraries.navigation.internal.vg.VoiceGuidanceFactory voiceGuidanceFactory = (com.google.android.libraries.navigation.internal.vg.VoiceGuidanceFactory) voiceGuidanceFactoryProvider.get();
        com.google.android.libraries.navigation.internal.zk.Executor2 locationService = getLocationService();
        // The setup receives the provider itself rather than a resolved instance, so it is the
        // setup code that decides when to call get().
        com.google.android.libraries.navigation.internal.aes.Provider3 voiceSetup = this.voiceSetupProvider;
        com.google.android.libraries.navigation.internal.settings4.LocationProvider locationProvider = (com.google.android.libraries.navigation.internal.settings4.LocationProvider) locationProviderProvider.get();
        // A second get() feeds LocationProviderAdapter, so initialize receives both a plain
        // LocationProvider and an adapted wrapper; without provider scoping these may be two
        // distinct instances.
        com.google.android.libraries.navigation.internal.settings4.LocationProvider adaptedLocationProvider = (com.google.android.libraries.navigation.internal.settings4.LocationProvider) locationProviderProvider.get();
        com.google.android.libraries.navigation.internal.vv.LocationProviderAdapter locationProviderAdapter = new com.google.android.libraries.navigation.internal.vv.LocationProviderAdapter(adaptedLocationProvider);
        VoiceGuidanceSetup.initialize(application, locationService, voiceSetup, locationProvider, locationProviderAdapter);
        com.google.android.libraries.navigation.internal.eventbus.EventBus eventBus = (com.google.android.libraries.navigation.internal.eventbus.EventBus) eventBusProvider.get();
        getLocationService();
        // Most dependencies go in as providers, not instances, so VoiceGuidanceDependencies
        // resolves them itself. SpeechSettingsProvider.INSTANCE is a shared singleton.
        return VoiceGuidanceModule.create(voiceGuidanceFactory,
                new com.google.android.libraries.navigation.internal.directions2.VoiceGuidanceDependencies(applicationContextProvider, audioProvider,
                com.google.android.libraries.navigation.internal.routing4.SpeechSettingsProvider.INSTANCE, speechProvider, voiceProvider, tickerProvider, eventBusProvider, volumeProvider,
                com.google.android.libraries.navigation.internal.aes.CachingProvider.wrap(soundProvider)));
    }

    /**
     * Returns whatever the provider supplies; the unchecked cast throws ClassCastException if the
     * provider yields another type, and the single-provider getters below follow the same pattern.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.yg.Lookup getTrafficRouteLookup() {
        return (com.google.android.libraries.navigation.internal.yg.Lookup) trafficRouteLookupProvider.get();
    }

    /**
     * Assembles a new RouteLayerFactory per call and wraps it with Lookup.of. The default layer
     * comes from the shared DefaultRouteLayerProvider.INSTANCE and the settings from
     * routeLayerSettingsProvider, both wrapped by Providers.lazy so the factory holds
     * ContextProviders. The clock environment is made by createClockEnvironment, the same helper
     * getClockEnvironment uses.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.yg.Lookup getRouteLayerFactoryLookup() {
        com.google.android.libraries.navigation.internal.aep.ContextProvider defaultRouteLayer = com.google.android.libraries.navigation.internal.aes.Providers.lazy(DefaultRouteLayerProvider.INSTANCE);
        com.google.android.libraries.navigation.internal.aep.ContextProvider routeLayerSettings = com.google.android.libraries.navigation.internal.aes.Providers.lazy(routeLayerSettingsProvider);
        com.google.android.libraries.navigation.internal.ee.DefaultClockEnvironment clockEnvironment = createClockEnvironment();
        return com.google.android.libraries.navigation.internal.yg.Lookup.of(new com.google.android.libraries.navigation.internal.routes.RouteLayerFactory(application,
                defaultRouteLayer, routeLayerSettings, clockEnvironment));
    }

    /**
     * A new CameraEventAdapters is created and wrapped on each call, so separate callers never
     * receive the same adapter object from this getter.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.yg.Lookup getCameraEventAdapters() {
        return com.google.android.libraries.navigation.internal.yg.Lookup.of(new com.google.android.libraries.navigation.internal.routerender.CameraEventAdapters());
    }

    /**
     * Reports no extensions: the returned list is the shared EmptyImmutableList.EMPTY constant
     * after a not-null check.
     */
    @Override
    public final ImmutableList getExtensions() {
        int capacity = ImmutableList.DEFAULT_CAPACITY;
        ImmutableList emptyList = EmptyImmutableList.EMPTY;
        com.google.android.libraries.navigation.internal.aes.Checks.checkNotNull(emptyList);
        return emptyList;
    }

    /**
     * The three context getters share one shape: each wraps its own provider field with
     * Providers.lazy and returns the wrapper, so the caller gets a ContextProvider rather than a
     * resolved context.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.aep.ContextProvider getContextProvider() {
        return com.google.android.libraries.navigation.internal.aes.Providers.lazy(contextProvider);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aep.ContextProvider getSecondaryContextProvider() {
        return com.google.android.libraries.navigation.internal.aes.Providers.lazy(secondaryContextProvider);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.aep.ContextProvider getTertiaryContextProvider() {
        return com.google.android.libraries.navigation.internal.aes.Providers.lazy(tertiaryContextProvider);
    }

    /**
     * Returns the object produced by getPlaceFeed, typed here as java.util.concurrent.Executor;
     * getAfFactory and getMyLocationLayer also call getPlaceFeed.
     */
    @Override
    public final Executor getExecutor() {
        return getPlaceFeed();
    }

    /**
     * A new DataUsageMonitor is built per call around whatever Database the provider yields, so
     * successive monitors share storage when the provider returns one instance.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.factories.DataUsageMonitor getDataUsageMonitor() {
        return new com.google.android.libraries.navigation.internal.factories.DataUsageMonitor((com.google.android.libraries.navigation.internal.dbcache.Database) dataUsageDatabaseProvider.get());
    }

    @Override
    public final EnvironmentConfig getEnvironmentConfig() {
        return (EnvironmentConfig) environmentConfigProvider.get();
    }

    /**
     * Takes no dependencies and hands out a fresh RouteDecorationHelper each time, as
     * getBindingHelper does for BindingHelper.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.incidents.RouteDecorationHelper getRouteDecorationHelper() {
        return new com.google.android.libraries.navigation.internal.incidents.RouteDecorationHelper();
    }

    /**
     * Wraps the application field in a new NavigationResources per call.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.fl.NavigationResources getGmmResources() {
        return new com.google.android.libraries.navigation.internal.fl.NavigationResources(application);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.rpc.NotificationChannels getNotificationChannels() {
        return (com.google.android.libraries.navigation.internal.rpc.NotificationChannels) notificationChannelsProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.rpc.NotificationFactory getNotificationFactory() {
        return (com.google.android.libraries.navigation.internal.rpc.NotificationFactory) notificationFactoryProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nt.NavigationTelemetry getNavigationTelemetry() {
        return (com.google.android.libraries.navigation.internal.nt.NavigationTelemetry) navigationTelemetryProvider.get();
    }

    @Override
    public final com.google.android.libraries.geo.navcore.decoration.impl.DecorationManagerImpl getDecorationManager() {
        return (com.google.android.libraries.geo.navcore.decoration.impl.DecorationManagerImpl) decorationManagerProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ry.RyImpl getRyImpl() {
        return (com.google.android.libraries.navigation.internal.ry.RyImpl) ryImplProvider.get();
    }

    // Not provided by this component; always throws.
    @Override
    public final Runnable getRunnable() {
        throw null;
    }

    // Not provided by this component; always throws.
    @Override
    public final Map getMap() {
        throw null;
    }

    /**
     * Adapts the resolved TaskExecutor to java.util.concurrent.Executor through
     * TaskExecutors.asExecutor, so callers submit work with execute(Runnable).
     */
    @Override
    public final Executor getSchedulerExecutor() {
        return com.google.android.libraries.navigation.internal.ib.TaskExecutors.asExecutor((com.google.android.libraries.navigation.internal.ia.TaskExecutor) taskExecutorProvider.get());
    }

    /**
     * Resolves the list updater, the list provider and the location provider and calls
     * getPlaceFeed, in that order, but passes only the list provider to the new AfFactory.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.af.AfFactory getAfFactory() {
        com.google.android.libraries.navigation.internal.sessions.ListUpdater listUpdater = (com.google.android.libraries.navigation.internal.sessions.ListUpdater) listUpdaterProvider.get();
        com.google.android.libraries.navigation.internal.sessions.ListProvider listProvider = (com.google.android.libraries.navigation.internal.sessions.ListProvider) listProviderProvider.get();
        com.google.android.libraries.navigation.internal.settings4.LocationProvider locationProvider = (com.google.android.libraries.navigation.internal.settings4.LocationProvider) locationProviderProvider.get();
        getPlaceFeed();
        return new com.google.android.libraries.navigation.internal.af.AfFactory(listProvider);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.au.ProjectedModeController getProjectedModeController() {
        return (com.google.android.libraries.navigation.internal.au.ProjectedModeController) projectedModeControllerProvider.get();
    }

    /**
     * Packs five providers, unresolved, into a new ServiceDependencies, so this getter itself
     * calls get() on none of them.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.cg.ServiceDependencies getServiceDependencies() {
        return new com.google.android.libraries.navigation.internal.cg.ServiceDependencies(applicationContextProvider, navigationStateProvider, serviceConfigProvider, serviceLocatorProvider, serviceRegistryProvider);
    }

    /**
     * Pairs the resolved permission database with a PrimaryClock from createPrimaryClock in a new
     * DefaultPermissionChecker, returned through the PermissionChecker interface.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.routestate3.PermissionChecker getPermissionChecker() {
        com.google.android.libraries.navigation.internal.dbcache.Database permissionDatabase = (com.google.android.libraries.navigation.internal.dbcache.Database) permissionDatabaseProvider.get();
        com.google.android.libraries.navigation.internal.ee.PrimaryClock primaryClock = createPrimaryClock();
        return new com.google.android.libraries.navigation.internal.routes.DefaultPermissionChecker(permissionDatabase, primaryClock);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.db.SessionListener getSessionListener() {
        // The same provider is resolved twice more inside getMyLocationLayer, for the layer and
        // for the camera controller.
        return (com.google.android.libraries.navigation.internal.db.SessionListener) sessionListenerProvider.get();
    }

    /**
     * Builds the location layer in two stages: a CameraController from its own set of
     * dependencies, then a MyLocationLayerImpl that receives that controller plus the route store
     * holder. Each provider both stages need, such as the event bus, ticker, metrics client,
     * session listener and location provider, is resolved once per stage. getExperimentConfig is
     * called four times, each time going through ExperimentConfigs.from again.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.dx.MyLocationLayer getMyLocationLayer() {
        // createSdkPermissions is called twice: this result goes to the layer and the later one to
        // the camera controller, so they share a GuidanceSettings only if that helper returns a
        // shared one.
        com.google.android.libraries.navigation.internal.routing.GuidanceSettings guidanceSettings = createSdkPermissions();
        // Runs the not-null check on the location sharing settings before the remaining
        // dependencies are resolved.
        com.google.android.libraries.navigation.internal.aes.Checks.checkNotNull(getExperimentConfig().getLocationSharing());
        com.google.android.libraries.navigation.internal.eventbus.EventBus eventBus = (com.google.android.libraries.navigation.internal.eventbus.EventBus) eventBusProvider.get();
        com.google.android.libraries.navigation.internal.rk.RouteStore routeStore = (com.google.android.libraries.navigation.internal.rk.RouteStore) routeStoreProvider.get();
        com.google.android.libraries.navigation.internal.clock.Ticker ticker = (com.google.android.libraries.navigation.internal.clock.Ticker) tickerProvider.get();
        com.google.android.libraries.navigation.internal.clock2.TimeSource timeSource = (com.google.android.libraries.navigation.internal.clock2.TimeSource) timeSourceProvider.get();
        com.google.android.libraries.navigation.internal.gc.MetricsClient metricsClient = (com.google.android.libraries.navigation.internal.gc.MetricsClient) metricsClientProvider.get();
        com.google.android.libraries.navigation.internal.db.SessionListener sessionListener = (com.google.android.libraries.navigation.internal.db.SessionListener) sessionListenerProvider.get();
        com.google.android.libraries.navigation.internal.aep.ContextProvider myLocationRenderer = com.google.android.libraries.navigation.internal.aes.Providers.lazy(myLocationRendererProvider);
        com.google.android.libraries.navigation.internal.nightmode.EmService emService = getEmService();
        com.google.android.libraries.navigation.internal.zk.Executor2 placeFeed = getPlaceFeed();
        com.google.android.libraries.navigation.internal.routing.GuidanceSettings cameraGuidanceSettings = createSdkPermissions();
        // Location parameters come from LocationParametersFactory.create over the whole experiment
        // config, while blue dot parameters are read directly with getBlueDot from another
        // getExperimentConfig call.
        com.google.android.libraries.navigation.internal.messages2.LocationParameters locationParameters = com.google.android.libraries.navigation.internal.is.LocationParametersFactory.create(getExperimentConfig());
        com.google.android.libraries.navigation.internal.messages2.BlueDotParameters blueDotParameters = getExperimentConfig().getBlueDot();
        com.google.android.libraries.navigation.internal.dbcache.Database cameraDatabase = (com.google.android.libraries.navigation.internal.dbcache.Database) cameraDatabaseProvider.get();
        com.google.android.libraries.navigation.internal.eventbus.EventBus cameraEventBus = (com.google.android.libraries.navigation.internal.eventbus.EventBus) eventBusProvider.get();
        com.google.android.libraries.navigation.internal.gc.MetricsClient cameraMetricsClient = (com.google.android.libraries.navigation.internal.gc.MetricsClient) metricsClientProvider.get();
        com.google.android.libraries.navigation.internal.settings4.LocationProvider locationProvider = (com.google.android.libraries.navigation.internal.settings4.LocationProvider) locationProviderProvider.get();
        // Absent.INSTANCE fills one CameraController argument with the same shared singleton on
        // every call.
        com.google.android.libraries.navigation.internal.yg.Absent absent = com.google.android.libraries.navigation.internal.yg.Absent.INSTANCE;
        com.google.android.libraries.navigation.internal.config.ExperimentConfig experimentConfig = getExperimentConfig();
        com.google.android.libraries.navigation.internal.settings4.LocationProvider secondLocationProvider = (com.google.android.libraries.navigation.internal.settings4.LocationProvider) locationProviderProvider.get();
        // ConfigReader wraps a separately fetched experiment config, not the one used for the
        // location parameters above.
        com.google.android.libraries.navigation.internal.bb.ConfigReader configReader = new com.google.android.libraries.navigation.internal.bb.ConfigReader(experimentConfig);
        com.google.android.libraries.navigation.internal.zk.Executor2 cameraPlaceFeed = getPlaceFeed();
        com.google.android.libraries.navigation.internal.clock.Ticker cameraTicker = (com.google.android.libraries.navigation.internal.clock.Ticker) tickerProvider.get();
        // Camera settings are the only camera dependency handed over as a Providers.lazy wrapper
        // rather than a resolved value.
        com.google.android.libraries.navigation.internal.aep.ContextProvider cameraSettings = com.google.android.libraries.navigation.internal.aes.Providers.lazy(cameraSettingsProvider);
        com.google.android.libraries.navigation.internal.db.SessionListener cameraSessionListener = (com.google.android.libraries.navigation.internal.db.SessionListener) sessionListenerProvider.get();
        com.google.android.libraries.navigation.internal.mylocation.CameraController cameraController = new com.google.android.libraries.navigation.internal.mylocation.CameraController(cameraGuidanceSettings,
                locationParameters, blueDotParameters, cameraDatabase, cameraEventBus, cameraMetricsClient, locationProvider, absent, configReader, cameraPlaceFeed, cameraTicker, cameraSettings, cameraSessionListener);
        com.google.android.libraries.navigation.internal.rk.RouteStoreHolder routeStoreHolder = (com.google.android.libraries.navigation.internal.rk.RouteStoreHolder) routeStoreHolderProvider.get();
        // The layer gets its own getPlaceFeed result, ticker and session listener, separate from
        // the camera controller's, so the two share these only if the underlying sources return
        // the same instance.
        return new com.google.android.libraries.navigation.internal.mylocation.MyLocationLayerImpl(guidanceSettings, eventBus, routeStore, ticker, timeSource, metricsClient, sessionListener, myLocationRenderer, emService, placeFeed,
                cameraController, routeStoreHolder);
    }

    /**
     * Delegates to createClockEnvironment, the helper getRouteLayerFactoryLookup also calls when
     * it assembles the route layer factory.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.ee.ClockEnvironment getClockEnvironment() {
        return createClockEnvironment();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.ee.IncidentFilter getIncidentFilter() {
        // A new IncidentFilter per call over the incident database the provider yields.
        return new com.google.android.libraries.navigation.internal.ee.IncidentFilter((com.google.android.libraries.navigation.internal.dbcache.Database) incidentDatabaseProvider.get());
    }

    /**
     * Skips get() and reads the instance field directly, which requires
     * incidentsBuilderFactoryProvider to be an InstanceProvider; any other provider type makes the
     * cast throw ClassCastException.
     */
    @Override
    public final IncidentsBuilderFactory getIncidentsBuilderFactory() {
        return (IncidentsBuilderFactory) ((com.google.android.libraries.navigation.internal.aes.InstanceProvider) incidentsBuilderFactoryProvider).instance;
    }

    @Override
    public final com.google.android.libraries.navigation.internal.daynight.EventLogger getEventLogger() {
        return (com.google.android.libraries.navigation.internal.daynight.EventLogger) eventLoggerProvider.get();
    }

    /**
     * Settings and a geolocation provider are both resolved, but only settings feed
     * ExperimentConfigs.from. getMyLocationLayer calls this getter four times in one build, so
     * each call repeats these resolutions.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.config.ExperimentConfig getExperimentConfig() {
        com.google.android.libraries.navigation.internal.clientparameters2.Settings settings = (com.google.android.libraries.navigation.internal.clientparameters2.Settings) settingsProvider.get();
        com.google.android.libraries.navigation.internal.iv.GeolocationProvider geolocationProvider = (com.google.android.libraries.navigation.internal.iv.GeolocationProvider) geolocationProviderProvider.get();
        return com.google.android.libraries.navigation.internal.clientparameters2.ExperimentConfigs.from(settings);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.dbcache.Database getCacheDatabase() {
        return (com.google.android.libraries.navigation.internal.dbcache.Database) cacheDatabaseProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.dbcache.Database getSpeechDatabase() {
        return (com.google.android.libraries.navigation.internal.dbcache.Database) speechDatabaseProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.sessions.ListProvider getListProvider() {
        // Same provider that getAfFactory resolves before building its factory.
        return (com.google.android.libraries.navigation.internal.sessions.ListProvider) listProviderProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.binding.BindingHelper getBindingHelper() {
        return new com.google.android.libraries.navigation.internal.binding.BindingHelper();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.rd.Subscriber getSubscriber() {
        return (com.google.android.libraries.navigation.internal.rd.Subscriber) subscriberProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.rk.RouteStore getRouteStore() {
        // Same provider getMyLocationLayer resolves for the layer constructor.
        return (com.google.android.libraries.navigation.internal.rk.RouteStore) routeStoreProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.rk.RouteKeeper getRouteKeeper() {
        return (com.google.android.libraries.navigation.internal.rk.RouteKeeper) routeKeeperProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.rk.RouteStoreHolder getRouteStoreHolder() {
        return (com.google.android.libraries.navigation.internal.rk.RouteStoreHolder) routeStoreHolderProvider.get();
    }

    /**
     * Delegates to the static RpBundleModule.provide(), so no field of this instance takes part.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.rp.RpBundle getRpBundle() {
        return RpBundleModule.provide();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.notifications.ForegroundNotificationController getForegroundNotificationController() {
        return (com.google.android.libraries.navigation.internal.notifications.ForegroundNotificationController) foregroundNotificationControllerProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.audioprompt.MuteSettings getMuteSettings() {
        return (com.google.android.libraries.navigation.internal.audioprompt.MuteSettings) muteSettingsProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.session3.SearchEngine getSearchEngine() {
        return (com.google.android.libraries.navigation.internal.session3.SearchEngine) searchEngineProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.yg.Lookup getLegendStyleFactoryLookup() {
        return com.google.android.libraries.navigation.internal.yg.Lookup.of(new com.google.android.libraries.navigation.internal.routes.LegendStyleFactory());
    }

    @Override
    public final com.google.android.libraries.navigation.internal.yg.Lookup getNightModeLookup() {
        return (com.google.android.libraries.navigation.internal.yg.Lookup) nightModeLookupProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.trafficstyle.NavigationState getNavigationState() {
        // Resolves the same provider that getServiceDependencies passes on unresolved.
        return (com.google.android.libraries.navigation.internal.trafficstyle.NavigationState) navigationStateProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.l.AppLifecycle getAppLifecycle() {
        return (com.google.android.libraries.navigation.internal.l.AppLifecycle) appLifecycleProvider.get();
    }

    /**
     * Combines two views of one store: getPictureProvider resolves pictureStoreProvider
     * immediately into a new PictureProvider, while PictureStoreSupplier receives the provider
     * itself. The application goes in as the first argument.
     */
    @Override
    public final com.google.android.libraries.navigation.internal.picture.PictureDrawableFactory getPictureDrawableFactory() {
        com.google.android.libraries.navigation.internal.picture.PictureProvider pictureProvider = getPictureProvider();
        com.google.android.libraries.navigation.internal.aes.Provider3 pictureStore = this.pictureStoreProvider;
        com.google.android.libraries.navigation.internal.picture.PictureStoreSupplier pictureStoreSupplier = new com.google.android.libraries.navigation.internal.picture.PictureStoreSupplier(pictureStore);
        Application app = application;
        return new com.google.android.libraries.navigation.internal.picture.PictureDrawableFactory(app, pictureProvider, pictureStoreSupplier);
    }

    @Override
    public final com.google.android.libraries.navigation.internal.picture.PictureProvider getPictureProvider() {
        // Resolves the picture store at call time, so each PictureProvider is bound to whatever
        // store the provider returned at that moment.
        return new com.google.android.libraries.navigation.internal.picture.PictureProvider((com.google.android.libraries.navigation.internal.picture.PictureStore) pictureStoreProvider.get());
    }

    @Override
    public final com.google.android.libraries.navigation.internal.usage.AccountGateway getAccountGateway() {
        return (com.google.android.libraries.navigation.internal.usage.AccountGateway) accountGatewayProvider.get();
    }

    /**
     * The body is empty, so calling reset changes no provider or field.
     */
    @Override
    public final void reset() {}

    @Override
    public final com.google.android.libraries.navigation.internal.platerestriction.RestrictionPolicy getRestrictionPolicy() {
        return (com.google.android.libraries.navigation.internal.platerestriction.RestrictionPolicy) restrictionPolicyProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.dbcache.Database getDatabase() {
        return (com.google.android.libraries.navigation.internal.dbcache.Database) databaseProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.eventbus.BusRegistry getBusRegistry() {
        return (com.google.android.libraries.navigation.internal.eventbus.BusRegistry) busRegistryProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.nr.NrHolder getNrHolder() {
        return (com.google.android.libraries.navigation.internal.nr.NrHolder) nrHolderProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.speedometer.SpeedometerPresenter getSpeedometerPresenter() {
        return (com.google.android.libraries.navigation.internal.speedometer.SpeedometerPresenter) speedometerPresenterProvider.get();
    }

    @Override
    public final com.google.android.libraries.navigation.internal.vi.NetworkTracker getNetworkTracker() {
        return (com.google.android.libraries.navigation.internal.vi.NetworkTracker) networkTrackerProvider.get();
    }
}
