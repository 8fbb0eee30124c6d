/*
 * Wires the provider graph for a navigation environment inside one constructor. Each factory
 * receives the providers it needs as constructor arguments, so a provider has to be assigned
 * before any factory that names it is built. Init helper methods run at the start of the
 * constructor and again near its end, and their position relative to the inline steps is part of
 * that order. Dependency cycles are closed with DelegateFactory placeholders that are handed out
 * first and bound later with setDelegate. Many requirement fields are plain aliases of one
 * ConfirmationRequirement instance. Set and map builders gather hook, monitor, interceptor and
 * flag providers into collections.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;
import com.google.android.libraries.navigation.internal.appstate.AppStateRegistryFactory;
import com.google.android.libraries.navigation.internal.core.PrefsFactory;
import com.google.android.libraries.navigation.internal.events.EventAdapterFactory;
import com.google.android.libraries.navigation.internal.flags.WalkingFlags;

/** @noinspection ALL*/
public final class EnvironmentModule implements DefaultNavEnvironment {
    /**
     * Read only at the final step, by UiFactory. The constructor body never assigns it, so it must
     * already hold its provider when that step runs, or UiFactory receives null.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider uiConfigProvider;
    /**
     * Its only reader is NavReportingFactory, which is built after the init helpers near the end
     * of the constructor. The constructor body itself never assigns it.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider navReportsProvider;
    /**
     * Passed only to StartupCoordinatorFactory, as its fifth argument. The constructor body never
     * assigns it, so it must be set before that factory is built.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider bufferProvider;
    /**
     * Feeds the root of the timing chain and is also given to ReportingFactory, EventsFactory and
     * GeoDataFactory. It is read right after the first two init calls, so any assignment has to
     * happen before then.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider clockSourceProvider;
    /**
     * Read by GeoDataFactory and UpdatesFactory, both of which are bound as delegate targets. The
     * constructor body never assigns it.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider regionProvider;
    /**
     * Shared by NetworkStateFactory, SchedulingFactory, HandlerBackgroundFactory and
     * GeoDataFactory. Each of them copies the field's value at the moment it is constructed.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider accountProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider storageProvider;
    /**
     * Given to LicenseCheckerFactory together with stateProvider, and again to GeoDataFactory.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider licenseSourceProvider;
    /**
     * Passed to the dispatch, geo data, update worker, update task and updates factories.
     * DispatchFactory receives it between its two requirement arguments.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider profileProvider;
    /**
     * Every factory in the request and event pipeline takes this: user event requests, the request
     * manager, request state, the request queue, event certificates, the event sink and
     * EventsFactory.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider certificateVerifierProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider backgroundProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider parameterProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider overridesProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider projectServiceProvider;
    /**
     * The Application-level provider read by app details, app usage, tracked application, app
     * state registry, history, updates, changes and source, app registry and app query factories.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider appProvider;
    /**
     * Read by AppRegistryFactory and NavEventsFactory only.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider registryProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider accessibilityProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider analyticsProvider;
    /**
     * Passed only to QueueManagerFactory, which is built after the late init helpers have run.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider queueProvider;
    /**
     * The most widely shared input in the graph. A factory copies the reference it holds at
     * construction, so reassigning this field later would not reach factories already built.
     * NetstackConfigFactory receives it twice.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider contextProvider;
    /**
     * Reaches the event router, the download config, routing, usage, request, update and terrain
     * factories, among others. Like the other public providers, the constructor body never assigns
     * it.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider dispatcherProvider;
    /**
     * Handed to the job scheduler, exec monitors and events, downloader, worker-facing handlers,
     * request pipeline, geo data, update and world factories.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider executorProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider tileProvider;
    /**
     * Read by WorldQueryFactory, and also wrapped in a NonNullProvider for WidgetsFactory. Both
     * uses come after the late init helpers.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider worldStateProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider routeProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider rerouteProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider segmentProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider trafficLayerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider waypointProvider;
    /**
     * Shared by the core queue, hooks, render, scheduler, downloads, reporting, NavManager,
     * events, geo data, update and navcore-adjacent factories. It is one of the most frequent
     * arguments in the graph.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider featureProvider;
    /**
     * Read by SessionManagerFactory and SessionStoreFactory, both of which are built after the
     * late init helpers.
     */
    private com.google.android.libraries.navigation.internal.inject.Provider sessionProvider;
    /**
     * Passed twice to EventRouterFactory, DispatchFactory and SchedulingDispatchFactory, filling
     * two separate parameters of each. It also feeds many state, request and update factories.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider stateProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider cameraProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider compassProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider voiceProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider laneProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider parkingProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider incidentProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider speedLimitProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider etaProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider arrivalProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider destinationProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider tripProvider;
    /**
     * Read by the cache, timing state, usage manager, request manager and request state factories,
     * by EventsFactory, by GeoDataFactory, and by the update task and updates factories.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider handlerProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider mapStyleProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider nightModeProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider offlineProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider searchProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider placesProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider tollProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider ferryProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider transitProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider batteryProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider displayProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider audioProvider;
    /**
     * Consumed by EventsFactory as its second argument and by SessionManagerFactory.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider inputProvider;
    /**
     * Read once, after all init helpers, to build a ViewsFactory. Whatever value it holds at that
     * moment is the one captured.
     */
    private com.google.android.libraries.navigation.internal.views.ViewConfig viewConfig;
    private com.google.android.libraries.navigation.internal.inject.Provider localeProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider privacyProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider loggingProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider diagnosticsProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider debugProvider;
    private com.google.android.libraries.navigation.internal.inject.Provider performanceProvider;
    /**
     * Given to render, scheduling and several handler factories, as well as to EventsFactory and
     * NavReportingFactory.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider jobProvider;
    /**
     * Must already hold a DelegateFactory when its target is bound, because the binding step casts
     * it to DelegateFactory and would throw ClassCastException otherwise. UpdatesFactory reads it
     * after that binding.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider geoDataProvider;
    /**
     * Bound like geoDataProvider, which requires that it already holds a DelegateFactory. Its
     * target depends on geoDataProvider, so its binding comes second.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider updatesProvider;
    /**
     * Feeds the cache source, the flag factories, settings, geo network, routing flags, flag
     * overrides, flag builder and WorldFactory.
     */
    public com.google.android.libraries.navigation.internal.inject.Provider networkProvider;

    // Providers are wired in dependency order; delegate factories get their targets once those exist.
    public EnvironmentModule(Application application, String pulseAddress) {
        // Assigned first, ahead of every init call and factory, so any code reached from the
        // constructor that reads this field sees the Application rather than null.
        this.application = application;
        // Runs before any inline wiring. Factories below copy field values when they are
        // constructed, so a provider these helpers assign has to be in place before the first
        // factory that names it.
        initApplicationBindings(application);
        // Must run before the timing factory reads clockSourceProvider and the cache factory reads
        // handlerProvider and networkProvider.
        initCoreBindings();
        // Root of the clock chain: TimingFactory, then TimingStateFactory, which also takes the
        // handler and the state cache, then ClockFactory over the timing state. The resulting
        // clockProvider is handed to EventsFactory much later.
        timingProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.timing.TimingFactory(clockSourceProvider));
        // Left unwrapped and reused as the input of three factories: the storage cache here, the
        // storage loader used by network state, and the storage session near the end.
        cacheSourceProvider = new com.google.android.libraries.navigation.internal.cache.CacheFactory(handlerProvider, networkProvider);
        storageCacheProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.storage.StorageCacheFactory(cacheSourceProvider));
        // Joins state with the storage cache. The timing state that follows takes this, so this
        // step has to come first.
        stateCacheProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.state.StateCacheFactory(stateProvider,
                storageCacheProvider));
        timingStateProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.timing.TimingStateFactory(handlerProvider,
                timingProvider, stateCacheProvider));
        clockProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.clock.ClockFactory(timingStateProvider));
        // JobSchedulerFactory also needs hubProvider and orientationProvider. Its only consumer is
        // EventsFactory, which is bound much later through the events placeholder.
        jobSchedulerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.jobs.JobSchedulerFactory(contextProvider,
                orientationProvider, executorProvider, hubProvider));
        // An event adapter built from context alone, passed on only to EventsFactory.
        eventAdapterProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new EventAdapterFactory(contextProvider));
        // The core queue feeds the exec hooks just below and, later, SchedulerFactory, so both
        // share this one factory object.
        coreQueueProvider = new com.google.android.libraries.navigation.internal.core.CoreQueueFactory(featureProvider);
        hookProvider = new com.google.android.libraries.navigation.internal.hooks.HookFactory(featureProvider);
        // The third argument is the shared empty set factory, which contributes an empty set to
        // the exec hooks.
        execHooksProvider = new com.google.android.libraries.navigation.internal.exec.ExecHooksFactory(coreQueueProvider, hookProvider, com.google.android.libraries.navigation.internal.inject.EmptySetFactory.INSTANCE);
        // Sized for zero single providers and two collection providers, which matches the two
        // addCollectionProvider calls that follow. The first size counts addProvider calls and the
        // second counts addCollectionProvider calls.
        com.google.android.libraries.navigation.internal.inject.SetFactoryBuilder telemetryHooks = new com.google.android.libraries.navigation.internal.inject.SetFactoryBuilder(0,
                2);
        // A collection provider contributes a whole set of hooks instead of one element, so the
        // built set draws on the default telemetry hooks and the exec hooks together.
        telemetryHooks.addCollectionProvider(com.google.android.libraries.navigation.internal.telemetry.TelemetryDefaultHooksFactory.INSTANCE);
        telemetryHooks.addCollectionProvider(execHooksProvider);
        // The resulting hook set is read only by TelemetryFactory.
        telemetryHooksProvider = telemetryHooks.build();
        // NetstackFactory receives both the raw contextProvider and this wrapper, in separate
        // parameters.
        nonNullContextProvider = new NonNullProvider(contextProvider);
        execStateProvider = new com.google.android.libraries.navigation.internal.exec.ExecStateFactory(stateProvider);
        // Only NetstackConfigFactory reads the wrapped exec state.
        nonNullExecStateProvider = new NonNullProvider(execStateProvider);
        // The single requirement object in the graph. The telemetry, fallback, confirm,
        // scheduling, dispatch, handlers, events, geo, updates, update-task, nav-data and nav-core
        // requirement fields below all reach this same instance through a chain of plain
        // assignments.
        confirmationProvider = ConfirmationRequirement.INSTANCE;
        // contextProvider fills two parameters here, followed by the non-null exec state and the
        // confirmation requirement.
        netstackConfigProvider = new com.google.android.libraries.navigation.internal.netstack.NetstackConfigFactory(contextProvider, contextProvider, nonNullExecStateProvider, confirmationProvider);
        // Besides the transport settings, this flags provider is also passed to
        // UsageManagerFactory when the app state placeholder is bound.
        flagsNetworkProvider = new com.google.android.libraries.navigation.internal.flags.FlagsNetworkFactory(networkProvider);
        transportSettingsProvider = new com.google.android.libraries.navigation.internal.transport.TransportSettingsFactory(flagsNetworkProvider);
        nonNullTransportSettingsProvider = new NonNullProvider(transportSettingsProvider);
        // WebSettings is shared by the QUIC request, the stale DNS request and NetstackFactory, so
        // all three read the same provider object.
        webSettingsProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.netconfig.WebSettingsFactory(nonNullTransportSettingsProvider));
        // The QUIC request provider has two consumers: the QUIC interceptor here and, later,
        // UsageQuicFactory. Both receive this same SingleCheck wrapper.
        quicRequestProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(new com.google.android.libraries.navigation.internal.netstack.QuicRequestFactory(webSettingsProvider));
        quicInterceptorProvider = new com.google.android.libraries.navigation.internal.netstack.QuicInterceptorFactory(quicRequestProvider);
        staleDnsRequestProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(new com.google.android.libraries.navigation.internal.netstack.StaleDnsRequestFactory(webSettingsProvider));
        staleDnsInterceptorProvider = new com.google.android.libraries.navigation.internal.netstack.StaleDnsInterceptorFactory(staleDnsRequestProvider);
        // Collects the interceptors under string keys. Whatever reads the map finds them only
        // under "QUIC" and "StaleDNS", so renaming a key changes the lookup.
        com.google.android.libraries.navigation.internal.inject.MapProviderFactoryBuilder mapProvider = new com.google.android.libraries.navigation.internal.inject.MapProviderFactoryBuilder();
        mapProvider.put("QUIC", quicInterceptorProvider);
        mapProvider.put("StaleDNS", staleDnsInterceptorProvider);
        interceptorMapProvider = mapProvider.build();
        netConfigProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(com.google.android.libraries.navigation.internal.netconfig.NetConfigFactory.INSTANCE);
        // Combines six inputs. The interceptor map and the web settings must both be built before
        // this step.
        netstackProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.netstack.NetstackFactory(contextProvider,
                nonNullContextProvider, netstackConfigProvider, webSettingsProvider, interceptorMapProvider, netConfigProvider));
        nonNullNetstackProvider = new NonNullProvider(netstackProvider);
        // Starts the requirement alias chain. Because TelemetryFactory receives this and the
        // fallback alias as separate arguments, both of its requirement parameters get the same
        // instance.
        telemetryRequirementProvider = confirmationProvider;
        telemetryFallbackRequirementProvider = telemetryRequirementProvider;
        // The render factory feeds the startup render, which feeds the startup manager.
        // StartupRender is also read by the handler startup and usage manager factories.
        renderProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.render.RenderFactory(contextProvider,
                featureProvider, jobProvider));
        startupRenderProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.startup.StartupRenderFactory(contextProvider,
                renderProvider));
        loaderProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(com.google.android.libraries.navigation.internal.loader.LoaderFactory.INSTANCE);
        netUtilProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.netutil.NetUtilFactory(contextProvider,
                loaderProvider));
        // The startup manager is reused by NavManagerFactory and UsageStartupFactory, as well as
        // by the startup coordinator.
        startupManagerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.startup.StartupManagerFactory(contextProvider,
                startupRenderProvider, netUtilProvider));
        // stateProvider fills two parameters. The router is reused by the startup coordinator, the
        // exec event monitor, the dispatch factory and the scheduling dispatch factory.
        eventRouter = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.core.EventRouterFactory(dispatcherProvider,
                stateProvider, stateProvider, contextProvider));
        // Placeholder for events. JobQueueFactory and EventSinkFactory need it now, while
        // EventsFactory needs the event sink in turn, so its target is bound with setDelegate only
        // after the event sink exists.
        com.google.android.libraries.navigation.internal.inject.DelegateFactory eventsDelegate = (com.google.android.libraries.navigation.internal.inject.DelegateFactory) (eventsProvider = new com.google.android.libraries.navigation.internal.inject.DelegateFactory());
        jobQueueProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.jobs.JobQueueFactory(eventsDelegate));
        // Takes nine providers, including the job queue built on the events placeholder, so this
        // coordinator reaches events only through that placeholder.
        startupCoordinatorProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.startup.StartupCoordinatorFactory(contextProvider,
                dispatcherProvider, startupManagerProvider, eventRouter, bufferProvider, jobQueueProvider, stateProvider, hubProvider, orientationProvider));
        // Second placeholder. StartupHookFactory needs it at once, but its target needs
        // telemetryProvider, and telemetryProvider needs the startup hooks set that contains
        // StartupHookFactory.
        this.configProvider = new com.google.android.libraries.navigation.internal.inject.DelegateFactory();
        startupHookProvider = new com.google.android.libraries.navigation.internal.startup.StartupHookFactory(startupCoordinatorProvider, this.configProvider, executorProvider);
        // Sized for one single provider and no collection providers, matching the one addProvider
        // call.
        com.google.android.libraries.navigation.internal.inject.SetFactoryBuilder startupHooks = new com.google.android.libraries.navigation.internal.inject.SetFactoryBuilder(1,
                0);
        startupHooks.addProvider(startupHookProvider);
        startupHooksProvider = startupHooks.build();
        // Eight arguments. Two set parameters receive the shared empty set, and the two
        // requirement parameters both receive the ConfirmationRequirement instance through the
        // aliases.
        telemetryProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.telemetry.TelemetryFactory(contextProvider,
                telemetryHooksProvider, com.google.android.libraries.navigation.internal.inject.EmptySetFactory.INSTANCE, nonNullNetstackProvider, telemetryRequirementProvider, telemetryFallbackRequirementProvider, startupHooksProvider, com.google.android.libraries.navigation.internal.inject.EmptySetFactory.INSTANCE));
        coreMonitorProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.core.CoreMonitorFactory(stateProvider));
        execMonitorProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.exec.ExecMonitorFactory(executorProvider,
                coreMonitorProvider));
        execEventProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.exec.ExecEventFactory(executorProvider,
                eventRouter));
        // Sized for two single providers, the exec monitor and the exec event monitor, and for no
        // collections.
        com.google.android.libraries.navigation.internal.inject.SetFactoryBuilder monitors = new com.google.android.libraries.navigation.internal.inject.SetFactoryBuilder(2,
                0);
        monitors.addProvider(execMonitorProvider);
        monitors.addProvider(execEventProvider);
        monitorsProvider = monitors.build();
        // Closes the telemetry cycle by binding the config placeholder to a monitor over telemetry
        // and the monitor set. Factories built after this point still receive the placeholder
        // object itself.
        com.google.android.libraries.navigation.internal.inject.DelegateFactory.setDelegate((com.google.android.libraries.navigation.internal.inject.DelegateFactory) this.configProvider,
                com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.telemetry.TelemetryMonitorFactory(telemetryProvider,
                        monitorsProvider)));
        // The time source reads config through the placeholder and is shared by the scheduler, the
        // scheduling clock and the OTA manager.
        timeSourceProvider = new com.google.android.libraries.navigation.internal.timesource.TimeSourceFactory(this.configProvider, com.google.android.libraries.navigation.internal.timesource.TimeSourceDefaults.INSTANCE);
        schedulerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.core.SchedulerFactory(coreQueueProvider,
                timeSourceProvider, featureProvider));
        // Key chain: key store, then keys, then prefs. keysProvider also goes to
        // NavManagerFactory, CoreWorkerFactory and UpdateSourceFactory.
        keyStoreProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(com.google.android.libraries.navigation.internal.keys.KeyStoreFactory.INSTANCE);
        keysProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(new com.google.android.libraries.navigation.internal.keys.KeysFactory(contextProvider,
                keyStoreProvider));
        prefsProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(new PrefsFactory(contextProvider, keysProvider));
        // Download chain: the downloader, then a config that also takes the dispatcher and
        // executor, then downloads, which NetworkStateFactory consumes.
        downloaderProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.downloads.DownloaderFactory(stateProvider,
                executorProvider));
        downloadConfigProvider = new com.google.android.libraries.navigation.internal.downloads.DownloadConfigFactory(dispatcherProvider, executorProvider, downloaderProvider);
        downloadsProvider = new com.google.android.libraries.navigation.internal.downloads.DownloadsFactory(featureProvider, downloadConfigProvider);
        storageLoaderProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.storage.StorageLoaderFactory(cacheSourceProvider));
        // Third placeholder. Its target, UsageManagerFactory, depends on the dispatch manager and
        // the handler set, and those reach back here through tracked application, network state
        // and NavManager.
        appStateProvider = new com.google.android.libraries.navigation.internal.inject.DelegateFactory();
        trackedApplicationProvider = new com.google.android.libraries.navigation.internal.lifecycle.TrackedApplicationFactory(appStateProvider, appProvider);
        activityTrackerProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(new com.google.android.libraries.navigation.internal.lifecycle.TrackerFactory(trackedApplicationProvider));
        activityTrackerFactoryProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new ActivityTrackerFactory(activityTrackerProvider, executorProvider, orientationProvider, featureProvider));
        // Network state is read by NavManagerFactory and again by UpdateSourceFactory.
        this.networkStateProvider = new com.google.android.libraries.navigation.internal.network.NetworkStateFactory(contextProvider, downloadsProvider, storageLoaderProvider, activityTrackerFactoryProvider, accountProvider);
        keyManagerProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(com.google.android.libraries.navigation.internal.keys.KeyManagerFactory.INSTANCE);
        // Turns the pulseAddress constructor argument into a provider. NavManagerFactory is its
        // only consumer.
        pulseAddressProvider = com.google.android.libraries.navigation.internal.inject.InstanceFactory.create(pulseAddress);
        flagsConfigProvider = new com.google.android.libraries.navigation.internal.flags.FlagsConfigFactory(networkProvider);
        navSessionReporterProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(com.google.android.libraries.navigation.internal.license.SessionReporterFactory.INSTANCE);
        licenseCheckerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.license.LicenseCheckerFactory(licenseSourceProvider,
                stateProvider));
        // Continues the alias chain, so the confirmation check receives the same
        // ConfirmationRequirement instance.
        confirmRequirementProvider = telemetryFallbackRequirementProvider;
        confirmationCheckProvider = new com.google.android.libraries.navigation.internal.confirm.ConfirmationCheckFactory(confirmRequirementProvider);
        // The local keeps the concrete SettingsFactory type for ReportingFactory, while the field
        // holds the same object for the handler set and EventsFactory.
        com.google.android.libraries.navigation.internal.flags.SettingsFactory settings = (com.google.android.libraries.navigation.internal.flags.SettingsFactory) (settingsProvider = new com.google.android.libraries.navigation.internal.flags.SettingsFactory(networkProvider));
        this.reportingProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.reporting.ReportingFactory(featureProvider,
                settings, clockSourceProvider));
        userStateProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.userstate.UserStateFactory(stateProvider));
        // Fourteen inputs in fixed positional order. NavManager is later read by the dispatch,
        // handler manager and handler manager cache factories.
        navManagerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.core.NavManagerFactory(contextProvider,
                featureProvider, this.networkStateProvider, keysProvider, keyManagerProvider, startupManagerProvider, pulseAddressProvider, flagsConfigProvider, navSessionReporterProvider, licenseCheckerProvider, confirmationCheckProvider, this.reportingProvider, userStateProvider, stateProvider));
        this.appDetailsProvider = new com.google.android.libraries.navigation.internal.appinfo.AppDetailsFactory(appProvider);
        coreWorkerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.core.CoreWorkerFactory(contextProvider,
                keysProvider));
        schedulingRequirementProvider = confirmRequirementProvider;
        this.dispatchRequirementProvider = schedulingRequirementProvider;
        // Thirteen positional arguments. stateProvider fills two of them, and the dispatch
        // requirement alias fills both the eleventh and the thirteenth.
        dispatchProvider = new com.google.android.libraries.navigation.internal.dispatch.DispatchFactory(schedulerProvider, prefsProvider, this.configProvider, navManagerProvider, eventRouter, dispatcherProvider, stateProvider, stateProvider, this.appDetailsProvider,
                coreWorkerProvider, this.dispatchRequirementProvider, profileProvider, this.dispatchRequirementProvider);
        geoNetworkProvider = new com.google.android.libraries.navigation.internal.geodata.GeoNetworkFactory(networkProvider);
        // The scheduling clock combines fixed defaults with the time source, features and geo
        // network. SchedulingFactory builds on it, and the handler scheduler reuses the result.
        schedulingClockProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.scheduling.SchedulingClockFactory(com.google.android.libraries.navigation.internal.scheduling.SchedulingDefaults.INSTANCE,
                timeSourceProvider, featureProvider, geoNetworkProvider));
        schedulingProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.scheduling.SchedulingFactory(jobProvider,
                backgroundProvider, accountProvider, schedulingClockProvider));
        // Shares the config placeholder, router, app details, geo network, core worker and
        // reporting with the other dispatch factories, and takes the scheduling requirement alias
        // last.
        schedulingDispatchProvider = new com.google.android.libraries.navigation.internal.scheduling.SchedulingDispatchFactory(schedulingProvider, this.configProvider, eventRouter, dispatcherProvider, stateProvider, stateProvider, this.appDetailsProvider, geoNetworkProvider, coreWorkerProvider,
                this.reportingProvider, schedulingRequirementProvider);
        otaConfigProvider = new com.google.android.libraries.navigation.internal.ota.OtaConfigFactory(com.google.android.libraries.navigation.internal.ota.OtaDefaults.INSTANCE);
        otaPolicyProvider = new com.google.android.libraries.navigation.internal.ota.OtaPolicyFactory(com.google.android.libraries.navigation.internal.ota.OtaPolicyDefaults.INSTANCE);
        // The OTA manager takes the dispatch hooks instance and the OTA policy. OtaUpdaterFactory
        // pairs it with the OTA config and state.
        otaManagerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.ota.OtaManagerFactory(timeSourceProvider,
                com.google.android.libraries.navigation.internal.hooks.DispatchHooks.INSTANCE, featureProvider, otaPolicyProvider));
        otaUpdaterProvider = new com.google.android.libraries.navigation.internal.ota.OtaUpdaterFactory(otaConfigProvider, otaManagerProvider, stateProvider);
        usageTaskProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.usage.UsageTaskFactory(com.google.android.libraries.navigation.internal.tasks.TaskDefaults.INSTANCE));
        routingContextProvider = new com.google.android.libraries.navigation.internal.routing.RoutingContextFactory(contextProvider);
        flagsRoutingProvider = new com.google.android.libraries.navigation.internal.flags.FlagsRoutingFactory(networkProvider);
        routingDispatchProvider = new com.google.android.libraries.navigation.internal.routing.RoutingDispatchFactory(this.configProvider, dispatcherProvider, this.appDetailsProvider, routingContextProvider, flagsRoutingProvider, contextProvider);
        guidanceDispatchProvider = new com.google.android.libraries.navigation.internal.guidance.GuidanceDispatchFactory(this.configProvider, this.appDetailsProvider);
        routingInfoProvider = new com.google.android.libraries.navigation.internal.routing.RoutingInfoFactory(this.configProvider, dispatcherProvider, this.appDetailsProvider);
        // The first argument is the empty provider constant. The rest are the dispatch, startup
        // hooks, shutdown hooks, scheduling dispatch, OTA updater, usage task, routing dispatch,
        // guidance dispatch and routing info providers, in that order.
        dispatchManagerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.dispatch.DispatchManagerFactory(com.google.android.libraries.navigation.internal.inject.EmptyProviders.EMPTY,
                dispatchProvider, com.google.android.libraries.navigation.internal.hooks.StartupHooks.INSTANCE, com.google.android.libraries.navigation.internal.hooks.ShutdownHooks.INSTANCE, schedulingDispatchProvider, otaUpdaterProvider, usageTaskProvider, routingDispatchProvider, guidanceDispatchProvider, routingInfoProvider));
        handlerSchedulerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.handlers.HandlerSchedulerFactory(schedulerProvider,
                com.google.android.libraries.navigation.internal.hooks.SchedulerHooks.INSTANCE, schedulingProvider));
        handlerBackgroundProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.handlers.HandlerBackgroundFactory(jobProvider,
                backgroundProvider, accountProvider));
        coreAppWorkerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.core.CoreAppWorkerFactory(contextProvider,
                this.appDetailsProvider));
        handlerAppProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.handlers.HandlerAppFactory(coreAppWorkerProvider));
        handlerJobProvider = new com.google.android.libraries.navigation.internal.handlers.HandlerJobFactory(jobProvider);
        handlerDispatchProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.handlers.HandlerDispatchFactory(dispatcherProvider,
                jobProvider));
        // Two handler views of NavManager: a bare factory and a DoubleCheck-wrapped one. Both go
        // into the handler set.
        handlerManagerProvider = new com.google.android.libraries.navigation.internal.handlers.HandlerManagerFactory(navManagerProvider);
        handlerManagerCacheProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.handlers.HandlerManagerCacheFactory(navManagerProvider));
        handlerJobDispatchProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.handlers.HandlerJobDispatchFactory(dispatcherProvider,
                jobProvider));
        handlerFeatureProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.handlers.HandlerFeatureFactory(dispatcherProvider,
                featureProvider));
        handlerStartupProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.handlers.HandlerStartupFactory(contextProvider,
                startupRenderProvider));
        // The handlers requirement is again the shared ConfirmationRequirement. The handler
        // requirement cache and, through further aliases, events and geo all build on it.
        handlersRequirementProvider = this.dispatchRequirementProvider;
        handlerRequirementCacheProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.handlers.HandlerRequirementFactory(handlersRequirementProvider));
        handlerExecutorProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.handlers.HandlerExecutorFactory(executorProvider));
        // The graph factory is kept in a field as well as wrapped, and the wrapped form is also
        // exposed through a NonNullProvider for the handler set.
        graphFactory = new com.google.android.libraries.navigation.internal.graph.GraphFactory(contextProvider, com.google.android.libraries.navigation.internal.world.WorldDefaults.INSTANCE, executorProvider, hubProvider);
        graphProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(graphFactory);
        nonNullGraphProvider = new NonNullProvider(graphProvider);
        com.google.android.libraries.navigation.internal.appinfo.AppUsageFactory appUsage;
        // Both the field and the local refer to the same AppUsageFactory. The local, typed as the
        // concrete class, is what the handler set receives.
        appUsageProvider = appUsage = new com.google.android.libraries.navigation.internal.appinfo.AppUsageFactory(appProvider);
        // Sixteen positional arguments, built from the handler providers above plus the
        // dispatcher, the non-null graph, app usage and settings.
        handlerSetProvider = new com.google.android.libraries.navigation.internal.handlers.HandlerSetFactory(handlerSchedulerProvider, handlerBackgroundProvider, handlerAppProvider, handlerJobProvider, handlerDispatchProvider, handlerManagerProvider, handlerManagerCacheProvider, handlerJobDispatchProvider, handlerFeatureProvider, handlerStartupProvider, handlerRequirementCacheProvider,
                handlerExecutorProvider, dispatcherProvider, nonNullGraphProvider, appUsage, settingsProvider);
        // Usage adapter chain: a context adapter and an adapter state feed the usage adapter,
        // which is cached and then formatted with the usage format defaults.
        contextAdapterProvider = new se.ContextAdapterFactory(contextProvider);
        adapterStateProvider = new com.google.android.libraries.navigation.internal.adapters.AdapterStateFactory(stateProvider);
        usageAdapterProvider = new com.google.android.libraries.navigation.internal.usage.UsageAdapterFactory(contextAdapterProvider, adapterStateProvider);
        usageCacheProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.usage.UsageCacheFactory(usageAdapterProvider));
        usageFormatProvider = new com.google.android.libraries.navigation.internal.usage.UsageFormatFactory(com.google.android.libraries.navigation.internal.usage.UsageFormatDefaults.INSTANCE, usageCacheProvider);
        usageInfoCollectorProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(com.google.android.libraries.navigation.internal.usage.UsageInfoCollectorFactory.INSTANCE);
        usageStartupProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.usage.UsageStartupFactory(startupManagerProvider));
        usageFormatTableProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.usage.UsageFormatTableFactory(contextProvider,
                usageStartupProvider, dispatcherProvider));
        usageAppProvider = new com.google.android.libraries.navigation.internal.usage.UsageAppFactory(this.appDetailsProvider, usageInfoCollectorProvider, dispatcherProvider, usageFormatTableProvider);
        // Pairs the shared QUIC request provider with the usage app provider, so usage reporting
        // and the QUIC interceptor read the same request provider.
        usageQuicProvider = new com.google.android.libraries.navigation.internal.usage.UsageQuicFactory(quicRequestProvider, usageAppProvider);
        // Binds the app state placeholder, which closes the cycle through NavManager and the
        // handler set. The app state registry, history, updates, changes and source factories
        // below receive the placeholder.
        com.google.android.libraries.navigation.internal.inject.DelegateFactory.setDelegate((com.google.android.libraries.navigation.internal.inject.DelegateFactory) appStateProvider,
                com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.usage.UsageManagerFactory(dispatchManagerProvider,
                        handlerSetProvider, stateProvider, dispatcherProvider, featureProvider, usageFormatProvider, hubProvider, this.appDetailsProvider, startupRenderProvider, com.google.android.libraries.navigation.internal.usage.UsageDefaults.INSTANCE, handlerProvider, usageQuicProvider, flagsNetworkProvider)));
        appStateRegistryProvider = new AppStateRegistryFactory(appStateProvider, appProvider);
        // The snapshot sits over the app state registry. RequestManagerFactory is its only
        // consumer.
        appStateSnapshotProvider = new com.google.android.libraries.navigation.internal.appstate.AppStateSnapshotFactory(appStateRegistryProvider);
        requestContextProvider = new com.google.android.libraries.navigation.internal.requests.RequestContextFactory(contextProvider, dispatcherProvider);
        userEventRequestProvider = new com.google.android.libraries.navigation.internal.requests.UserEventRequestFactory(dispatcherProvider, executorProvider, hubProvider, certificateVerifierProvider, requestContextProvider);
        // The request manager takes the app state snapshot and user event requests. The request
        // queue combines it with the request state, and EventsFactory consumes that queue.
        requestManagerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.requests.RequestManagerFactory(handlerProvider,
                appStateSnapshotProvider, executorProvider, userEventRequestProvider, dispatcherProvider, certificateVerifierProvider, com.google.android.libraries.navigation.internal.requests.RequestDefaults.INSTANCE));
        requestStateProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.requests.RequestStateFactory(handlerProvider,
                stateProvider, certificateVerifierProvider));
        requestQueueProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.requests.RequestQueueFactory(requestManagerProvider,
                requestStateProvider, executorProvider, certificateVerifierProvider));
        eventCertificateProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.events.EventCertificateFactory(executorProvider,
                certificateVerifierProvider));
        eventsRequirementProvider = handlersRequirementProvider;
        // Part of the events cycle: the sink takes the still-unbound events placeholder, and
        // EventsFactory takes this sink.
        eventSinkProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.events.EventSinkFactory(dispatcherProvider,
                eventCertificateProvider, certificateVerifierProvider, eventsProvider, eventsRequirementProvider));
        confirmationEventProvider = new com.google.android.libraries.navigation.internal.confirm.ConfirmationEventFactory(confirmRequirementProvider);
        eventExecutorProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.events.EventExecutorFactory(executorProvider));
        // Worker chain: feature gating, then a pool, then a scheduler that also takes features and
        // orientation, then the worker consumed by EventsFactory.
        workerFeatureProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.workers.WorkerFeatureFactory(featureProvider));
        workerPoolProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.workers.WorkerPoolFactory(workerFeatureProvider));
        workerSchedulerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.workers.WorkerSchedulerFactory(workerPoolProvider,
                featureProvider, orientationProvider));
        workerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.workers.WorkerFactory(workerSchedulerProvider));
        // Binds the events placeholder with twenty-five positional inputs. The job queue, event
        // sink, geo manager, session manager and world factories reach events only through this
        // binding.
        com.google.android.libraries.navigation.internal.inject.DelegateFactory.setDelegate((com.google.android.libraries.navigation.internal.inject.DelegateFactory) eventsProvider,
                com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.events.EventsFactory(contextProvider,
                        inputProvider, dispatcherProvider, jobProvider, certificateVerifierProvider, featureProvider, handlerProvider, hubProvider, stateProvider, executorProvider, parameterProvider, clockSourceProvider, overridesProvider, projectServiceProvider, clockProvider, jobSchedulerProvider, eventAdapterProvider, requestQueueProvider, eventSinkProvider, confirmationEventProvider, eventExecutorProvider, orientationProvider, reportingProvider, settingsProvider, workerProvider)));
        // Geo continues the requirement alias chain. The geo cache is built from this alias.
        geoRequirementProvider = eventsRequirementProvider;
        geoCacheProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.geodata.GeoCacheFactory(geoRequirementProvider));
        geoLayersProvider = new com.google.android.libraries.navigation.internal.geodata.GeoLayersFactory(com.google.android.libraries.navigation.internal.geodata.GeoLayerDefaults.INSTANCE);
        // One collection provider plus 38 single flag providers.
        com.google.android.libraries.navigation.internal.inject.SetFactoryBuilder flagSet = new com.google.android.libraries.navigation.internal.inject.SetFactoryBuilder(38,
                1);
        // The geo layer provider is the only collection entry. The flag set that results goes only
        // to GeoManagerFactory.
        flagSet.addCollectionProvider(geoLayersProvider);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.AudioFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.BatteryFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.CameraFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.ClusterFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.CompassFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.DataFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.DebugFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.DisplayFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.DriveFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.EtaFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.FerryFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.FuelFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.GuidanceFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.HighwayFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.IncidentFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.LaneFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.LocaleFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.LoggingFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.MapFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.NetworkFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.NightFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.OfflineFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.ParkingFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.PerformanceFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.PrivacyFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.RerouteFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.RoadFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.SafetyFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.SearchFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.SpeedFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.StorageFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.TileFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.TollFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.TrafficFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.TransitFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.TurnFlags.INSTANCE);
        flagSet.addProvider(com.google.android.libraries.navigation.internal.flags.VoiceFlags.INSTANCE);
        flagSet.addProvider(WalkingFlags.INSTANCE);
        flagSetProvider = flagSet.build();
        // The geo manager reads events through the bound placeholder. It is shared by
        // GeoDataFactory, UpdateServiceFactory and UpdateTaskFactory.
        geoManagerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.geodata.GeoManagerFactory(com.google.android.libraries.navigation.internal.appinfo.AppInfoDefaults.INSTANCE,
                eventsProvider, geoCacheProvider, dispatcherProvider, flagSetProvider));
        // The cast requires geoDataProvider to already hold a DelegateFactory. The target takes
        // thirteen inputs, ending with the geo manager.
        com.google.android.libraries.navigation.internal.inject.DelegateFactory.setDelegate((com.google.android.libraries.navigation.internal.inject.DelegateFactory) geoDataProvider,
                com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.geodata.GeoDataFactory(contextProvider,
                        executorProvider, accountProvider, dispatcherProvider, featureProvider, stateProvider, handlerProvider, storageProvider, licenseSourceProvider, clockSourceProvider, profileProvider, regionProvider, geoManagerProvider)));
        // The app state history, updates, changes and source factories each pair the app state
        // placeholder with appProvider.
        appStateHistoryProvider = new com.google.android.libraries.navigation.internal.appstate.AppStateHistoryFactory(appStateProvider, appProvider);
        appStateHistoryViewProvider = new com.google.android.libraries.navigation.internal.appstate.AppStateHistoryViewFactory(appStateHistoryProvider);
        updatesRequirementProvider = geoRequirementProvider;
        // Update source is read by the update worker, update service and update dispatch
        // factories, and combines network state, keys and the updates requirement alias.
        this.updateSourceProvider = new com.google.android.libraries.navigation.internal.updates.UpdateSourceFactory(contextProvider, featureProvider, this.networkStateProvider, keysProvider, updatesRequirementProvider);
        geoHandlerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.geodata.GeoHandlerFactory(contextProvider));
        appStateUpdatesProvider = new com.google.android.libraries.navigation.internal.appstate.AppStateUpdatesFactory(appStateProvider, appProvider);
        this.appStateUpdateViewProvider = new com.google.android.libraries.navigation.internal.appstate.AppStateUpdateViewFactory(appStateUpdatesProvider);
        // As with settings, the local keeps the concrete FlagOverridesFactory type for
        // UpdateWorkerFactory, while the field holds the same object.
        com.google.android.libraries.navigation.internal.flags.FlagOverridesFactory flagOverrides = (com.google.android.libraries.navigation.internal.flags.FlagOverridesFactory) (flagOverridesProvider = new com.google.android.libraries.navigation.internal.flags.FlagOverridesFactory(networkProvider));
        // The update worker is shared by the update service and the update task, so both see the
        // same worker factory.
        updateWorkerProvider = new com.google.android.libraries.navigation.internal.updates.UpdateWorkerFactory(this.appStateUpdateViewProvider, this.updateSourceProvider, geoNetworkProvider, flagOverrides, featureProvider, profileProvider);
        updateServiceProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.updates.UpdateServiceFactory(contextProvider,
                featureProvider, appStateHistoryViewProvider, stateProvider, this.updateSourceProvider, geoHandlerProvider, this.appStateUpdateViewProvider, geoManagerProvider, updateWorkerProvider));
        updateTaskRequirementProvider = updatesRequirementProvider;
        userStateAdapterProvider = new com.google.android.libraries.navigation.internal.userstate.UserStateAdapterFactory(userStateProvider);
        // Twelve inputs, including the update service, the update-task requirement alias, the geo
        // manager and the user state adapter.
        updateTaskProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.updates.UpdateTaskFactory(updateServiceProvider,
                updateTaskRequirementProvider, contextProvider, executorProvider, dispatcherProvider, stateProvider, hubProvider, geoManagerProvider, profileProvider, handlerProvider, userStateAdapterProvider, updateWorkerProvider));
        updateDispatchProvider = new com.google.android.libraries.navigation.internal.updates.UpdateDispatchFactory(contextProvider, dispatcherProvider, appStateHistoryViewProvider, this.updateSourceProvider, stateProvider, executorProvider);
        // Same cast precondition as geoDataProvider. The target reads geoDataProvider, which is
        // already bound at this point.
        com.google.android.libraries.navigation.internal.inject.DelegateFactory.setDelegate((com.google.android.libraries.navigation.internal.inject.DelegateFactory) updatesProvider,
                com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.updates.UpdatesFactory(featureProvider,
                        regionProvider, geoDataProvider, updateTaskProvider, handlerProvider, updateDispatchProvider, profileProvider)));
        appStateChangesProvider = new com.google.android.libraries.navigation.internal.appstate.AppStateChangesFactory(appStateProvider, appProvider);
        appStateChangesCacheProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(new com.google.android.libraries.navigation.internal.appstate.AppStateChangesCacheFactory(appStateChangesProvider));
        // The nav-data requirement alias is also the source of the nav-core alias used further
        // down.
        navDataRequirementProvider = updateTaskRequirementProvider;
        navDataConfigProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(com.google.android.libraries.navigation.internal.navdata.NavDataConfigFactory.INSTANCE);
        navDataProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.navdata.NavDataFactory(navDataRequirementProvider,
                navDataConfigProvider));
        // These app info providers each wrap an INSTANCE factory that takes no dependencies.
        appInfoProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(com.google.android.libraries.navigation.internal.appinfo.AppInfoFactory.INSTANCE);
        appInfoDefaultsProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(com.google.android.libraries.navigation.internal.appinfo.AppInfoDefaultsFactory.INSTANCE);
        appInfoKeysProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(com.google.android.libraries.navigation.internal.appinfo.AppInfoKeysFactory.INSTANCE);
        appInfoCacheProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(com.google.android.libraries.navigation.internal.appinfo.AppInfoCacheFactory.INSTANCE);
        appInfoIndexProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(com.google.android.libraries.navigation.internal.appinfo.AppInfoIndexFactory.INSTANCE);
        appInfoEventsProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(com.google.android.libraries.navigation.internal.appinfo.AppInfoEventsFactory.INSTANCE);
        appRegistryProvider = new com.google.android.libraries.navigation.internal.appinfo.AppRegistryFactory(appProvider, registryProvider);
        navEventsProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.navevents.NavEventsFactory(registryProvider));
        // The init helpers run after all the wiring above. The steps below read viewConfig,
        // sessionProvider, worldStateProvider, tileProvider, queueProvider, uiConfigProvider and
        // navReportsProvider, none of which the constructor body assigns itself.
        initNetworkBindings();
        initLocationBindings();
        initRoutingBindings();
        initGuidanceBindings();
        initRenderingBindings();
        initTrafficBindings();
        initVoiceBindings();
        initSessionBindings();
        initTelemetryBindings();
        initUiBindings();
        initServiceBindings();
        // The views factory is built now, around the current value of viewConfig, and wrapped as
        // an instance instead of in DoubleCheck.
        viewsProvider = com.google.android.libraries.navigation.internal.inject.InstanceFactory.create(new com.google.android.libraries.navigation.internal.views.ViewsFactory(viewConfig));
        // The session factory is kept in a field and also wrapped. It reads events through the
        // bound placeholder.
        sessionFactory = new SessionManagerFactory(inputProvider, sessionProvider, eventsProvider);
        sessionManagerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(sessionFactory);
        networkDefaultsProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(com.google.android.libraries.navigation.internal.network.NetworkDefaultsFactory.INSTANCE);
        worldQueryProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.world.WorldQueryFactory(worldStateProvider,
                com.google.android.libraries.navigation.internal.world.WorldQueryDefaults.INSTANCE));
        // World chain: the world state feeds a world query with its defaults, and the world
        // factory combines that query with events, network and executor.
        worldFactory = new com.google.android.libraries.navigation.internal.world.WorldFactory(eventsProvider, worldQueryProvider, networkProvider, executorProvider);
        worldProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(worldFactory);
        navReportingProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new NavReportingFactory(jobProvider, orientationProvider, featureProvider, dispatcherProvider, navReportsProvider));
        nonNullWorldStateProvider = new NonNullProvider(worldStateProvider);
        widgetsProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.widgets.WidgetsFactory(nonNullWorldStateProvider));
        // The last alias in the chain, so NavCoreFactory receives the same ConfirmationRequirement
        // instance as telemetry did.
        navCoreRequirementProvider = navDataRequirementProvider;
        navCoreProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.navcore.NavCoreFactory(contextProvider,
                widgetsProvider, com.google.android.libraries.navigation.internal.world.WorldCoreDefaults.INSTANCE, navCoreRequirementProvider));
        // The nav core manager wraps navCore with context, dispatcher and executor.
        navCoreManagerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new NavCoreManagerFactory(contextProvider, dispatcherProvider, executorProvider, navCoreProvider));
        appStateSourceProvider = new com.google.android.libraries.navigation.internal.appstate.AppStateSourceFactory(appStateProvider, appProvider);
        appStateSourceCacheProvider = com.google.android.libraries.navigation.internal.inject.SingleCheck.provider(new com.google.android.libraries.navigation.internal.appstate.AppStateSourceCacheFactory(appStateSourceProvider));
        environmentDefaultsProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(EnvironmentDefaultsFactory.INSTANCE);
        com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.world.WorldQueryCacheFactory(com.google.android.libraries.navigation.internal.world.WorldQueryDefaults.INSTANCE));
        // Receives this module while the constructor is still running. Fields assigned on the
        // lines below are still unset at this point, so only values assigned above are available
        // here.
        clientProvider = new ClientProvider(this);
        // The session store reads sessionProvider, like the session manager factory above it.
        sessionStoreProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new SessionStoreFactory(sessionProvider));
        flagBuilderProvider = new com.google.android.libraries.navigation.internal.flags.FlagBuilderFactory(networkProvider);
        appQueryProvider = new com.google.android.libraries.navigation.internal.appinfo.AppQueryFactory(appProvider);
        appIconProvider = new com.google.android.libraries.navigation.internal.appinfo.AppIconFactory(com.google.android.libraries.navigation.internal.icons.IconDefaults.INSTANCE);
        environmentServiceProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(EnvironmentServiceFactory.INSTANCE);
        qualityProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(com.google.android.libraries.navigation.internal.quality.QualityFactory.INSTANCE);
        // Exposes the module itself as an instance provider. Like clientProvider, it is created
        // before the final fields are assigned.
        componentProvider = com.google.android.libraries.navigation.internal.inject.InstanceFactory.create(this);
        trafficStateProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(com.google.android.libraries.navigation.internal.traffic.TrafficStateFactory.INSTANCE);
        // Reactive chain: the reactive factory is kept in a field and wrapped, and a separate
        // reactive scheduler feeds ErrorFactory.
        reactiveFactory = new com.google.android.libraries.navigation.internal.reactive.ReactiveFactory(contextProvider, com.google.android.libraries.navigation.internal.watchers.WatcherDefaults.INSTANCE);
        reactiveProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(reactiveFactory);
        reactiveSchedulerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(com.google.android.libraries.navigation.internal.reactive.ReactiveSchedulerFactory.INSTANCE);
        errorFactory = new com.google.android.libraries.navigation.internal.errors.ErrorFactory(reactiveSchedulerProvider);
        errorProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(errorFactory);
        tracingProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(com.google.android.libraries.navigation.internal.tracing.TracingFactory.INSTANCE);
        // The third consumer of cacheSourceProvider. The session storage feeds SessionsFactory,
        // which the queue manager takes together with errors, tracing, the queue and the executor.
        storageSessionProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.storage.StorageSessionFactory(cacheSourceProvider));
        sessionsFactory = new com.google.android.libraries.navigation.internal.sessions.SessionsFactory(storageSessionProvider);
        queueManagerProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.queues.QueueManagerFactory(errorProvider,
                tracingProvider, sessionsFactory, queueProvider, executorProvider));
        // The final step: UiFactory pairs context with uiConfigProvider, and TerrainFactory
        // combines it with tiles and the dispatcher.
        uiFactory = new com.google.android.libraries.navigation.internal.spantext.UiFactory(contextProvider, uiConfigProvider);
        terrainProvider = com.google.android.libraries.navigation.internal.inject.DoubleCheck.provider(new com.google.android.libraries.navigation.internal.terrain.TerrainFactory(contextProvider,
                tileProvider, uiFactory, dispatcherProvider));
    }
}
