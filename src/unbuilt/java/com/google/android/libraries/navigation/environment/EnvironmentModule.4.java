/*
 * Builds the session, guidance, navigator, route and display object graph for the navigation
 * environment. It creates one factory per component and hands each one the provider fields it
 * depends on. The wiring method reads input provider fields that are set elsewhere, then fills the
 * remaining fields in dependency order, so each factory is built only after the providers it takes
 * exist. Session context and state feed the session controller and manager. Those feed the
 * guidance engine, which feeds the engine adapter, the navigator controller and finally the
 * navigator and guidance starter.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.geo.navcore.service.base.NavServiceFactory;
import com.google.android.libraries.navigation.internal.aes.d_2;
import com.google.android.libraries.navigation.internal.aes.e_2;
import com.google.android.libraries.navigation.internal.aes.k_2;
import com.google.android.libraries.navigation.internal.aes.p_2;
import com.google.android.libraries.navigation.internal.counters.CountersFactoryHolder;
import com.google.android.libraries.navigation.internal.display.DisplayControllerFactory;
import com.google.android.libraries.navigation.internal.sq.GuidanceEngineFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceExtensionsFactory;
import com.google.android.libraries.navigation.internal.guidance.GuidanceStarterFactory;
import com.google.android.libraries.navigation.internal.navigator.EngineAdapterFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorControllerFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorDefaultsFactoryHolder;
import com.google.android.libraries.navigation.internal.routing4.NavigatorFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorReporterFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorSettingsFactory;
import com.google.android.libraries.navigation.internal.navigator.NavigatorStateFactory;
import com.google.android.libraries.navigation.internal.navigatorsupport.NavigatorSupportFactory;
import com.google.android.libraries.navigation.internal.routes.RouteManagerFactory;
import com.google.android.libraries.navigation.internal.routes.RouteObserverFactory;
import com.google.android.libraries.navigation.internal.session.MonitorBridgeFactory;
import com.google.android.libraries.navigation.internal.session.SessionContextFactory;
import com.google.android.libraries.navigation.internal.session.SessionControllerFactory;
import com.google.android.libraries.navigation.internal.session.SessionFilterFactoryHolder;
import com.google.android.libraries.navigation.internal.session.SessionListenerFactory;
import com.google.android.libraries.navigation.internal.session.SessionManagerFactory;
import com.google.android.libraries.navigation.internal.session.SessionPolicyFactoryHolder;
import com.google.android.libraries.navigation.internal.session.SessionThrottleFactoryHolder;
import com.google.android.libraries.navigation.internal.session.SessionTimerFactory;
import com.google.android.libraries.navigation.internal.sessionevents.SessionEventsFactory;
import com.google.android.libraries.navigation.internal.sessionmonitor.SessionMonitorFactory;
import com.google.android.libraries.navigation.internal.sessionoptions.SessionOptionsFactoryHolder;
import com.google.android.libraries.navigation.internal.sessionsources.SessionSourcesFactory;
import com.google.android.libraries.navigation.internal.sessionstate.SessionStateFactory;
import com.google.android.libraries.navigation.internal.timing.TimingFactoryHolder;

/**
 * Keeps every provider of the environment in a field; the wiring method reads some fields as
 * inputs and assigns the rest, so all of them are shared state between that method and any code
 * that reads the providers later.
 */
public final class EnvironmentModule implements DefaultNavEnvironment {
    /**
     * Public providers can be assigned from outside the class; the wiring method reads several of
     * them (directions, preferences, voice, context, settings, executor and others), and each
     * factory keeps the reference the field held at that moment.
     */
    public k_2 directionsProvider;
    public k_2 mapViewProvider;
    public k_2 cameraProvider;
    public k_2 styleProvider;
    public k_2 voiceProvider;
    public k_2 guidanceOptionsProvider;
    public k_2 preferencesProvider;
    public k_2 sessionDelegateProvider;
    /**
     * Private inputs such as display metrics, location source and sensor are read but not written
     * by the wiring method, so their values when it runs are what the factories capture.
     */
    private k_2 displayMetricsProvider;
    private k_2 locationSourceProvider;
    public k_2 contextProvider;
    public k_2 settingsProvider;
    public k_2 eventBusProvider;
    private k_2 sensorProvider;
    private k_2 featureFlagsProvider;
    public k_2 executorProvider;
    private k_2 networkProvider;
    private k_2 overlayProvider;
    private k_2 routeStoreProvider;
    private k_2 trafficProvider;
    private k_2 loggerProvider;
    private k_2 threadingProvider;
    public k_2 environmentProvider;
    private k_2 arrivalProvider;
    private k_2 reroutingProvider;
    private k_2 alertsProvider;
    private k_2 promptsProvider;
    private k_2 audioProvider;
    /**
     * From session context through route observer, these are the fields the wiring method assigns.
     */
    private k_2 sessionContextProvider;
    private k_2 sessionStateProvider;
    private k_2 sessionControllerProvider;
    private k_2 sessionListenerProvider;
    private k_2 sessionEventsProvider;
    private k_2 sessionSourcesProvider;
    private k_2 sessionMonitorProvider;
    private k_2 monitorBridgeProvider;
    private k_2 sessionTimerProvider;
    private k_2 sessionManagerProvider;
    private k_2 guidanceEngineProvider;
    private k_2 engineAdapterProvider;
    private k_2 navigatorSettingsProvider;
    private k_2 navigatorStateProvider;
    private k_2 navigatorControllerProvider;
    private k_2 navigatorReporterProvider;
    private k_2 navigatorSupportProvider;
    private k_2 guidanceExtensionsProvider;
    private k_2 routeManagerProvider;
    private k_2 navigatorProvider;
    private k_2 guidanceStarterProvider;
    private k_2 navServiceProvider;
    private k_2 displayControllerProvider;
    private k_2 routeObserverProvider;
    /**
     * Monitor options through session configuration are inputs again, read by the wiring method
     * rather than set by it.
     */
    private k_2 monitorOptionsProvider;
    private k_2 incidentsProvider;
    private k_2 controllerOptionsProvider;
    private k_2 tripProvider;
    private k_2 navigationStatusProvider;
    private k_2 speedProvider;
    private k_2 accuracyProvider;
    private k_2 sessionConfigProvider;
    /**
     * Application context, location and resources are public inputs used by the navigator, route,
     * reporter and display factories.
     */
    public k_2 applicationContextProvider;
    public k_2 locationProvider;
    public k_2 resourcesProvider;
    private k_2 eventRelayProvider;
    private k_2 shutdownProvider;
    public k_2 configProvider;

    // Wires the session, guidance, navigator, route and display bindings; most are cached as singletons.
    private final void initializeSessionAndNavigatorBindings() {
        // Java passes each field's current reference into a constructor, so this context factory
        // must exist before the controller, listener, monitor bridge, manager and guidance engine
        // below take it; it is not passed through e_2.d, so each of them gets this same object.
        this.sessionContextProvider = new SessionContextFactory(environmentProvider);
        // Session state must come before the controller and the monitor, which both take it.
        this.sessionStateProvider = e_2.d(SessionStateFactory.INSTANCE);
        // The session configuration provider is only read here, so a configuration assigned after
        // this method runs would not reach the controller.
        this.sessionControllerProvider = new SessionControllerFactory(this.sessionConfigProvider,
                SessionOptionsFactoryHolder.INSTANCE, contextProvider, this.sessionContextProvider,
                this.sessionStateProvider);
        this.sessionListenerProvider = e_2.d(new SessionListenerFactory(this.sessionContextProvider));
        // Filled in later, once the binding it stands for exists.
        sessionDelegateProvider = new d_2();
        this.sessionEventsProvider = e_2.d(SessionEventsFactory.INSTANCE);
        // Sources are built ahead of the monitor and the manager, both of which take them.
        this.sessionSourcesProvider = e_2.d(new SessionSourcesFactory(environmentProvider,
                this.locationSourceProvider));
        // The monitor depends on the events, state and sources created just above; the bridge then
        // combines the monitor with the session context.
        sessionMonitorProvider = e_2.d(new SessionMonitorFactory(this.monitorOptionsProvider,
                eventBusProvider, this.sessionEventsProvider, this.sessionStateProvider, environmentProvider,
                this.sessionSourcesProvider, this.sensorProvider));
        this.monitorBridgeProvider = e_2.d(new MonitorBridgeFactory(sessionMonitorProvider,
                this.sessionContextProvider));
        sessionTimerProvider = e_2.d(SessionTimerFactory.INSTANCE);
        // The manager takes almost every session binding made so far, plus speed, accuracy and
        // logger inputs, so it must follow the timer, bridge and listener and precede the guidance
        // engine, which takes it.
        sessionManagerProvider = e_2.d(new SessionManagerFactory(contextProvider,
                sessionDelegateProvider, this.sessionConfigProvider, this.monitorBridgeProvider,
                this.sessionListenerProvider, SessionPolicyFactoryHolder.INSTANCE,
                SessionFilterFactoryHolder.INSTANCE, this.sessionControllerProvider, this.speedProvider,
                this.accuracyProvider, SessionThrottleFactoryHolder.INSTANCE, this.sessionContextProvider,
                this.sessionSourcesProvider, sessionTimerProvider, this.loggerProvider));
        // The guidance engine joins the session side to the navigator side: it takes controller,
        // listener, context and manager, and it is the only input of the engine adapter.
        guidanceEngineProvider = e_2.d(new GuidanceEngineFactory(guidanceOptionsProvider,
                this.speedProvider, this.accuracyProvider, SessionThrottleFactoryHolder.INSTANCE,
                directionsProvider, this.sessionControllerProvider, SessionPolicyFactoryHolder.INSTANCE,
                this.sessionListenerProvider, this.sessionContextProvider, sessionManagerProvider));
        this.engineAdapterProvider = e_2.d(new EngineAdapterFactory(guidanceEngineProvider));
        // Navigator settings must exist before navigator state and the navigator, which both
        // receive them.
        this.navigatorSettingsProvider = e_2.d(new NavigatorSettingsFactory(preferencesProvider,
                this.loggerProvider));
        // Navigator state is built from settings plus inputs; the navigator controller takes it
        // next.
        navigatorStateProvider = e_2.d(new NavigatorStateFactory(applicationContextProvider,
                this.networkProvider, this.navigationStatusProvider, voiceProvider, this.incidentsProvider,
                this.navigatorSettingsProvider, this.audioProvider, this.loggerProvider,
                NavigatorDefaultsFactoryHolder.INSTANCE));
        // The navigator controller links the engine adapter and navigator state, so both must be
        // assigned first.
        this.navigatorControllerProvider = e_2.d(new NavigatorControllerFactory(applicationContextProvider,
                executorProvider, TimingFactoryHolder.INSTANCE, configProvider, this.controllerOptionsProvider,
                this.tripProvider, this.navigationStatusProvider, this.engineAdapterProvider,
                navigatorStateProvider, this.locationProvider, this.loggerProvider));
        // The reporter depends only on inputs, but the navigator takes it, so it must precede the
        // navigator.
        this.navigatorReporterProvider = e_2.d(new NavigatorReporterFactory(applicationContextProvider,
                this.navigationStatusProvider, executorProvider, this.locationProvider, settingsProvider));
        this.navigatorSupportProvider = e_2.d(new NavigatorSupportFactory(settingsProvider));
        // Built directly rather than through e_2.d; the same object is stored in the field and
        // passed to the route manager, so both refer to one instance.
        GuidanceExtensionsFactory extensionsFactory = new GuidanceExtensionsFactory(p_2.a);
        guidanceExtensionsProvider = extensionsFactory;
        // The route manager uses the support binding and the extensions object from just above,
        // and it must exist before the navigator, which takes it as its last binding from this
        // method.
        routeManagerProvider = e_2.d(new RouteManagerFactory(applicationContextProvider,
                this.threadingProvider, directionsProvider, resourcesProvider, settingsProvider,
                this.routeStoreProvider, configProvider, executorProvider, this.navigatorSupportProvider,
                extensionsFactory, this.trafficProvider));
        // The navigator gathers the controller, engine adapter, settings, reporter and route
        // manager together with many inputs; any of them built after this line would reach it as
        // whatever value the field held before.
        navigatorProvider = e_2.d(new NavigatorFactory(contextProvider, this.reroutingProvider,
                styleProvider, environmentProvider, this.alertsProvider, settingsProvider,
                applicationContextProvider, this.threadingProvider, this.networkProvider, this.arrivalProvider,
                this.featureFlagsProvider, this.promptsProvider, voiceProvider, this.audioProvider,
                CountersFactoryHolder.INSTANCE, this.incidentsProvider, this.navigatorControllerProvider,
                this.engineAdapterProvider, this.navigationStatusProvider, executorProvider,
                this.navigatorSettingsProvider, configProvider, this.navigatorReporterProvider,
                this.loggerProvider, this.shutdownProvider, routeManagerProvider, resourcesProvider));
        // The guidance starter needs the navigator, so it has to come after it.
        guidanceStarterProvider = e_2.d(new GuidanceStarterFactory(this.loggerProvider, navigatorProvider));
        // The navigation service, display controller and route observer take only input fields and
        // none of the bindings built here, so moving them within this method does not change what
        // they receive.
        navServiceProvider = e_2.d(new NavServiceFactory(this.networkProvider, environmentProvider));
        displayControllerProvider = e_2.d(new DisplayControllerFactory(styleProvider, cameraProvider,
                mapViewProvider, applicationContextProvider, this.overlayProvider, this.displayMetricsProvider,
                executorProvider, this.threadingProvider, resourcesProvider));
        routeObserverProvider = e_2.d(new RouteObserverFactory(contextProvider, applicationContextProvider));
    }
}
