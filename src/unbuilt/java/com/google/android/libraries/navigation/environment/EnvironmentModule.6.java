/*
 * Builds a graph of navigation-environment providers by chaining factory objects, so that each
 * factory receives the providers it depends on. initSecondaryBindings turns the settings, context,
 * clock and viewport inputs into configuration, navigation-state, state-store, component-graph and
 * session providers. initTertiaryBindings then uses several of those results to build the
 * guidance, guidance-session, navigator, host, core and settings providers. All state passes
 * through the fields, and each factory captures the field values that exist when it is built, so
 * the secondary method must run before the tertiary one. Callers read the results through the
 * public provider fields.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.geo.mapcore.api.model.ModelFactory;
import com.google.android.libraries.navigation.internal.base.IntentHandlerFactory;
import com.google.android.libraries.navigation.internal.bindings.StateBindingFactory;
import com.google.android.libraries.navigation.internal.common.OptionsFactory;
import com.google.android.libraries.navigation.internal.components.ComponentGraphFactory;
import com.google.android.libraries.navigation.internal.components.RouteStateServiceFactory;
import com.google.android.libraries.navigation.internal.components.ViewportServiceFactory;
import com.google.android.libraries.navigation.internal.config.ConfigFactory;
import com.google.android.libraries.navigation.internal.config.ConfigHolderFactory;
import com.google.android.libraries.navigation.internal.config.DefaultsSource;
import com.google.android.libraries.navigation.internal.config.DefaultsSources;
import com.google.android.libraries.navigation.internal.config.ExperimentsSource;
import com.google.android.libraries.navigation.internal.config.ExperimentsSources;
import com.google.android.libraries.navigation.internal.config.FallbacksSource;
import com.google.android.libraries.navigation.internal.config.FallbacksSources;
import com.google.android.libraries.navigation.internal.config.OverridesSource;
import com.google.android.libraries.navigation.internal.config.OverridesSources;
import com.google.android.libraries.navigation.internal.core.CoreAdapterFactory;
import com.google.android.libraries.navigation.internal.core.CoreBindingFactory;
import com.google.android.libraries.navigation.internal.engine.EngineFactory;
import com.google.android.libraries.navigation.internal.host.HostAdapterFactory;
import com.google.android.libraries.navigation.internal.host.HostBindingFactory;
import com.google.android.libraries.navigation.internal.inject.Provider3;
import com.google.android.libraries.navigation.internal.inject.ProviderStub;
import com.google.android.libraries.navigation.internal.inject.ProviderStubs;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.Providers2;
import com.google.android.libraries.navigation.internal.modules.ContextBoundFactory;
import com.google.android.libraries.navigation.internal.modules.GuidanceSessionFactory;
import com.google.android.libraries.navigation.internal.modules.NavSessionFactory;
import com.google.android.libraries.navigation.internal.modules.NavStateFactory;
import com.google.android.libraries.navigation.internal.modules.NavStateMonitorFactory;
import com.google.android.libraries.navigation.internal.modules.NavStateObserverFactory;
import com.google.android.libraries.navigation.internal.modules.NavigatorFactory;
import com.google.android.libraries.navigation.internal.modules.StateAdapterBindingFactory;
import com.google.android.libraries.navigation.internal.platform.PlatformServiceFactory;
import com.google.android.libraries.navigation.internal.runtime.RuntimeSource;
import com.google.android.libraries.navigation.internal.runtime.RuntimeSources;
import com.google.android.libraries.navigation.internal.services.SettingsCacheFactory;
import com.google.android.libraries.navigation.internal.services.SettingsEditorFactory;
import com.google.android.libraries.navigation.internal.services.SettingsReaderFactory;
import com.google.android.libraries.navigation.internal.services.SettingsServiceFactory;
import com.google.android.libraries.navigation.internal.services.SettingsWatcherFactory;
import com.google.android.libraries.navigation.internal.session.SessionStateFactory;
import com.google.android.libraries.navigation.internal.shared.DefaultValueFactory;
import com.google.android.libraries.navigation.internal.state.StateReaderFactory;
import com.google.android.libraries.navigation.internal.state.StateStoreFactory;
import com.google.android.libraries.navigation.internal.state.StateWriterFactory;
import com.google.android.libraries.navigation.internal.support.SupportBindingFactory;
import com.google.android.libraries.navigation.internal.system.GuidanceFactory;
import com.google.android.libraries.navigation.internal.system.SystemFlagsFactory;

/**
 * Every field is a non-final Provider3 with no null checks. Public fields such as contextProvider,
 * clockProvider and settingsStoreProvider are read but never assigned by the two init methods, so
 * they must hold values before those methods run. A field that is still null when it is read is
 * handed to its factory as null.
 */
public final class EnvironmentModule implements DefaultNavEnvironment {
    public Provider3 optionsProvider;
    public Provider3 modelProvider;
    public Provider3 navSessionProvider;
    public Provider3 guidanceProvider;
    public Provider3 intentHandlerProvider;
    public Provider3 navigatorProvider;
    public Provider3 navStateMonitorProvider;
    public Provider3 contextBoundProvider;
    private Provider3 platformInputProvider;
    private Provider3 componentsInputProvider;
    private Provider3 hostInputProvider;
    private Provider3 hostContextProvider;
    private Provider3 platformContextProvider;
    private Provider3 externalInputProvider;
    private Provider3 sessionInputProvider;
    private Provider3 systemInputProvider;
    private Provider3 systemContextProvider;
    public Provider3 contextProvider;
    public Provider3 executorProvider;
    public Provider3 clockProvider;
    private Provider3 sharedBindingProvider;
    private Provider3 stateBindingProvider;
    private Provider3 hostBindingProvider;
    private Provider3 hostAdapterProvider;
    private Provider3 platformServiceProvider;
    private Provider3 externalStateProvider;
    private Provider3 sharedSessionProvider;
    private Provider3 sessionStateProvider;
    private Provider3 engineProvider;
    private Provider3 systemFlagsProvider;
    private Provider3 settingsWatcherProvider;
    private Provider3 defaultValueProvider;
    private Provider3 rawGuidanceProvider;
    private Provider3 guidanceSessionProvider;
    private Provider3 supportStateAdapterProvider;
    private Provider3 coreBindingProvider;
    private Provider3 coreAdapterProvider;
    private Provider3 settingsEditorProvider;
    private Provider3 settingsCacheProvider;
    private Provider3 sharedProvider;
    private Provider3 settingsScopeProvider;
    private Provider3 configProvider;
    private Provider3 configHolderProvider;
    private Provider3 configBindingProvider;
    private Provider3 configContextProvider;
    private Provider3 navStateInputProvider;
    private Provider3 stateStoreProvider;
    private Provider3 stateReaderProvider;
    private Provider3 stateAdapterProvider;
    private Provider3 stateAdapterBindingProvider;
    private Provider3 sharedStateProvider;
    private Provider3 stateWriterProvider;
    private Provider3 stateObserverFactoryProvider;
    private Provider3 supportBindingProvider;
    private Provider3 settingsServiceProvider;
    private Provider3 viewportServiceProvider;
    private Provider3 routeStateServiceProvider;
    private Provider3 componentGraphProvider;
    private Provider3 settingsReaderProvider;
    private Provider3 handlerBoundProvider;
    public Provider3 flagsProvider;
    public Provider3 eventBusProvider;
    public Provider3 threadPoolProvider;
    public Provider3 mainHandlerProvider;
    public Provider3 settingsStoreProvider;
    public Provider3 networkProvider;
    public Provider3 navStateProvider;
    public Provider3 navStateObserverProvider;
    private Provider3 extraProvider;
    private Provider3 additionalProvider;
    private Provider3 supplementaryProvider;
    public Provider3 routeStateProvider;
    public Provider3 viewportProvider;

    // Wires the configuration, navigation state and settings providers.
    private final void initSecondaryBindings() {
        // Each field is copied into a local just before the factory that needs it, so reassigning
        // a field later does not reach factories built earlier. The same SharedProviders.INSTANCE
        // is stored in both sharedProvider and sharedStateProvider. It is passed to the settings
        // scope, navigation-state input, navigation state and observer factories.
        Provider3 shared = SharedProviders.INSTANCE;
        this.sharedProvider = shared;
        Provider3 settingsStore = this.settingsStoreProvider;
        // settingsScopeProvider must be assigned here because NavStateFactory reads this field
        // back further down. Moving that factory above this line would give it null.
        this.settingsScopeProvider = Providers.doubleCheck(new SettingsScopeFactory(settingsStore, shared));
        Provider3 context = contextProvider;
        DefaultsSource defaults = DefaultsSources.INSTANCE;
        OverridesSource overrides = OverridesSources.INSTANCE;
        ExperimentsSource experiments = ExperimentsSources.INSTANCE;
        FallbacksSource fallbacks = FallbacksSources.INSTANCE;
        // Configuration flows through a chain of factories: ConfigFactory combines the context
        // with the four source singletons, and its result feeds ConfigHolderFactory, then
        // ConfigBindingFactory, then ConfigContextFactory, and finally NavStateInputFactory.
        Provider3 config = configProvider = Providers.doubleCheck(new ConfigFactory(context,
                defaults, overrides, experiments, fallbacks));
        // An assignment expression has the type of the field, Provider3, so the cast recovers the
        // concrete factory type that the next constructor takes. The cast cannot fail, because the
        // object was created in the same expression. Unlike most of its neighbours, the holder is
        // used unwrapped.
        ConfigHolderFactory configHolder = (ConfigHolderFactory) (configHolderProvider = new ConfigHolderFactory(config));
        Provider3 context2 = contextProvider;
        Provider3 configBinding = configBindingProvider = Providers.doubleCheck(new ConfigBindingFactory(context2,
                configHolder));
        Provider3 context3 = contextProvider;
        Provider3 configContext = configContextProvider = Providers.doubleCheck(new ConfigContextFactory(context3,
                configBinding));
        Provider3 settingsStore2 = this.settingsStoreProvider;
        Provider3 sharedProvider = this.sharedProvider;
        // The navigation-state input merges the configuration context with the settings store and
        // the shared instance. Its only consumer is NavStateFactory.
        Provider3 navStateInput = navStateInputProvider = Providers.doubleCheck(new NavStateInputFactory(configContext,
                settingsStore2, sharedProvider));
        Provider3 sharedProvider2 = this.sharedProvider;
        Provider3 settingsScope = this.settingsScopeProvider;
        // navStateProvider is the hub of the graph. The state store and model read it in this
        // method, and the state binding, guidance, navigator and navigation-state monitor read it
        // in initTertiaryBindings.
        Provider3 navState = navStateProvider = Providers.doubleCheck(new NavStateFactory(sharedProvider2,
                settingsScope, navStateInput));
        // The state store splits into two paths. The reader path leads through StateAdapterFactory
        // to stateAdapterBindingProvider, and the writer path leads through StateObserverFactory
        // to supportBindingProvider. initTertiaryBindings reads both end fields.
        Provider3 stateStore = this.stateStoreProvider = Providers.doubleCheck(new StateStoreFactory(navState));
        Provider3 stateReader = stateReaderProvider = Providers.doubleCheck(new StateReaderFactory(stateStore));
        StateAdapterFactory stateAdapter = (StateAdapterFactory) (stateAdapterProvider = new StateAdapterFactory(stateReader));
        RuntimeSource runtime = RuntimeSources.INSTANCE;
        // The binding combines the unwrapped state adapter with the RuntimeSources singleton.
        stateAdapterBindingProvider = Providers.doubleCheck(new StateAdapterBindingFactory(stateAdapter,
                runtime));
        sharedStateProvider = shared;
        // This observer is built only from the shared instance and never receives
        // navStateProvider.
        navStateObserverProvider = Providers.doubleCheck(new NavStateObserverFactory(shared));
        Provider3 stateStore2 = this.stateStoreProvider;
        // stateWriter is built from the store field assigned above, not from the reader.
        Provider3 stateWriter = stateWriterProvider = Providers.doubleCheck(new StateWriterFactory(stateStore2));
        StateObserverFactory stateObserver = (StateObserverFactory) (stateObserverFactoryProvider = new StateObserverFactory(stateWriter));
        // The support binding and the model use Providers2.singleCheck rather than
        // Providers.doubleCheck. Keep each wrapper as it is when editing, because the two are
        // different calls.
        supportBindingProvider = Providers2.singleCheck(new SupportBindingFactory(stateObserver));
        Provider3 settingsStore3 = this.settingsStoreProvider;
        // The settings service stays unwrapped and is passed as its concrete type into
        // ViewportServiceFactory together with viewportProvider.
        SettingsServiceFactory settingsService = (SettingsServiceFactory) (settingsServiceProvider = new SettingsServiceFactory(settingsStore3));
        Provider3 viewport = viewportProvider;
        this.viewportServiceProvider = Providers.doubleCheck(new ViewportServiceFactory(viewport,
                settingsService));
        Provider3 routeState = this.routeStateProvider;
        // The route-state service depends only on the routeStateProvider input.
        this.routeStateServiceProvider = Providers.doubleCheck(new RouteStateServiceFactory(routeState));
        Provider3 clock = clockProvider;
        // optionsProvider is a bare OptionsFactory over the clock. It has to exist before the
        // component graph, which reads it through the local options.
        optionsProvider = new OptionsFactory(clock);
        Provider3 navState2 = navStateProvider;
        // The model is built from the navigation-state field, which at this point holds the same
        // provider as the local navState.
        Provider3 model = modelProvider = Providers2.singleCheck(new ModelFactory(navState2));
        Provider3 context4 = contextProvider;
        Provider3 executor = executorProvider;
        Provider3 eventBus = eventBusProvider;
        Provider3 viewportService = this.viewportServiceProvider;
        Provider3 componentsInput = this.componentsInputProvider;
        Provider3 routeStateService = this.routeStateServiceProvider;
        Provider3 options = optionsProvider;
        Provider3 clock2 = clockProvider;
        // The component graph takes nine providers in a fixed constructor order. Four of them
        // (viewportService, routeStateService, options and model) are assigned earlier in this
        // method, so those lines have to stay above this one. componentGraphProvider is later read
        // by guidance and guidance session.
        componentGraphProvider = Providers.doubleCheck(new ComponentGraphFactory(context4,
                executor, eventBus, viewportService, componentsInput, routeStateService, options, model, clock2));
        Provider3 settingsStore4 = this.settingsStoreProvider;
        // settingsStoreProvider feeds seven factories across the two methods: settings scope,
        // navigation-state input, settings service, this reader, and the watcher, editor and
        // cache. Here it is wrapped in an unwrapped SettingsReaderFactory, whose concrete type
        // goes to NavSessionFactory.
        SettingsReaderFactory settingsReader = (SettingsReaderFactory) (settingsReaderProvider = new SettingsReaderFactory(settingsStore4));
        Provider3 threadPool = threadPoolProvider;
        Provider3 executor2 = executorProvider;
        Provider3 context5 = contextProvider;
        Provider3 viewport2 = viewportProvider;
        // The navigation session combines the thread pool, executor, context and viewport inputs
        // with the settings reader built just above.
        navSessionProvider = Providers.doubleCheck(new NavSessionFactory(threadPool,
                executor2, context5, viewport2, settingsReader));
    }

    // Wires the guidance, navigator and host-facing providers.
    private final void initTertiaryBindings() {
        // This method reads stateAdapterBindingProvider, navStateProvider, componentGraphProvider
        // and supportBindingProvider, which only initSecondaryBindings assigns. Running this
        // method first would pass null into the state binding, guidance, guidance session,
        // navigator and support adapter factories. The handler-bound factory wraps only the main
        // handler and is used only by the navigator.
        Provider3 mainHandler = mainHandlerProvider;
        this.handlerBoundProvider = new HandlerBoundFactory(mainHandler);
        // This is the same SharedProviders.INSTANCE, now also stored in sharedBindingProvider and
        // sharedSessionProvider.
        Provider3 shared = SharedProviders.INSTANCE;
        sharedBindingProvider = shared;
        Provider3 stateAdapterBinding = this.stateAdapterBindingProvider;
        Provider3 navState = navStateProvider;
        // The state binding is left unwrapped and is reused by guidance, guidance session and
        // navigator.
        this.stateBindingProvider = new StateBindingFactory(stateAdapterBinding, shared, navState);
        Provider3 hostContext = this.hostContextProvider;
        Provider3 hostInput = this.hostInputProvider;
        HostBindingFactory hostBinding = (HostBindingFactory) (hostBindingProvider = new HostBindingFactory(hostContext,
                hostInput));
        // The host adapter wraps the concrete host binding. The core binding and adapter at the
        // end of this method repeat the same pattern over the same host context and input fields.
        this.hostAdapterProvider = new HostAdapterFactory(hostBinding);
        Provider3 platformInput = this.platformInputProvider;
        Provider3 clock = clockProvider;
        Provider3 platformContext = this.platformContextProvider;
        ProviderStub stub = ProviderStubs.INSTANCE;
        // The platform service receives the ProviderStubs singleton as its fourth argument, after
        // the platform input, clock and platform context.
        this.platformServiceProvider = Providers.doubleCheck(new PlatformServiceFactory(platformInput,
                clock, platformContext, stub));
        Provider3 externalInput = this.externalInputProvider;
        // The external state is cast back to its concrete type for SessionStateFactory, which
        // combines it with the shared instance and the session input.
        ExternalStateFactory externalState = (ExternalStateFactory) (externalStateProvider = new ExternalStateFactory(externalInput));
        sharedSessionProvider = shared;
        Provider3 sessionInput = this.sessionInputProvider;
        this.sessionStateProvider = new SessionStateFactory(externalState, shared, sessionInput);
        Provider3 context = contextProvider;
        this.engineProvider = Providers.doubleCheck(new EngineFactory(context));
        Provider3 flags = flagsProvider;
        this.systemFlagsProvider = new SystemFlagsFactory(flags);
        Provider3 settingsStore = this.settingsStoreProvider;
        this.settingsWatcherProvider = new SettingsWatcherFactory(settingsStore);
        Provider3 defaultValue;
        // A single DefaultValueFactory.INSTANCE is wrapped here. The local defaultValue is passed
        // as the last GuidanceFactory argument, so it must be assigned before that call.
        defaultValueProvider = defaultValue = Providers.doubleCheck(DefaultValueFactory.INSTANCE);
        Provider3 context2 = contextProvider;
        Provider3 systemInput = this.systemInputProvider;
        Provider3 hostAdapter = this.hostAdapterProvider;
        Provider3 platformService = this.platformServiceProvider;
        Provider3 executor = executorProvider;
        Provider3 threadPool = threadPoolProvider;
        Provider3 navState2 = navStateProvider;
        Provider3 network = networkProvider;
        Provider3 clock2 = clockProvider;
        Provider3 sessionState = this.sessionStateProvider;
        Provider3 stateBinding = this.stateBindingProvider;
        Provider3 eventBus = eventBusProvider;
        Provider3 componentGraph = this.componentGraphProvider;
        Provider3 engine = this.engineProvider;
        Provider3 systemFlags = this.systemFlagsProvider;
        Provider3 flags2 = flagsProvider;
        Provider3 settingsWatcher = this.settingsWatcherProvider;
        Provider3 systemContext = systemContextProvider;
        // GuidanceFactory takes nineteen providers, and their order must match its constructor.
        // The flags input appears twice: once as flagsProvider itself, and once through the
        // SystemFlagsFactory built from it. rawGuidanceProvider keeps the unwrapped factory, while
        // downstream code reads the doubleCheck-wrapped guidanceProvider.
        guidanceProvider = Providers.doubleCheck(rawGuidanceProvider = new GuidanceFactory(context2,
                systemInput, hostAdapter, platformService, executor, threadPool, navState2, network, clock2, sessionState, stateBinding, eventBus, componentGraph, engine, systemFlags, flags2, settingsWatcher, systemContext, defaultValue));
        Provider3 hostInput2 = this.hostInputProvider;
        // The intent handler is passed to GuidanceSessionFactory as its concrete type rather than
        // through its field.
        IntentHandlerFactory intentHandler = (IntentHandlerFactory) (intentHandlerProvider = new IntentHandlerFactory(hostInput2));
        Provider3 executor2 = executorProvider;
        Provider3 context3 = contextProvider;
        Provider3 guidance = guidanceProvider;
        Provider3 stateBinding2 = this.stateBindingProvider;
        Provider3 eventBus2 = eventBusProvider;
        Provider3 clock3 = clockProvider;
        Provider3 componentGraph2 = this.componentGraphProvider;
        Provider3 viewport = viewportProvider;
        // Guidance session reads guidanceProvider, so guidance must be built first. Its local
        // guidanceSession then goes straight into NavigatorFactory, which must therefore come
        // after this line.
        Provider3 guidanceSession = guidanceSessionProvider = Providers.doubleCheck(new GuidanceSessionFactory(executor2,
                context3, guidance, stateBinding2, eventBus2, intentHandler, clock3, componentGraph2, viewport));
        Provider3 handlerBound = this.handlerBoundProvider;
        Provider3 navState3 = navStateProvider;
        Provider3 stateBinding3 = this.stateBindingProvider;
        Provider3 eventBus3 = eventBusProvider;
        Provider3 clock4 = clockProvider;
        Provider3 executor3 = executorProvider;
        // The navigator combines the handler-bound factory, navigation state, state binding, event
        // bus, clock, guidance session and executor.
        navigatorProvider = Providers.doubleCheck(new NavigatorFactory(handlerBound,
                navState3, stateBinding3, eventBus3, clock4, guidanceSession, executor3));
        Provider3 supportBinding = this.supportBindingProvider;
        // This reuses the StateAdapterFactory class, but over the support binding instead of the
        // state reader. The result is a second adapter, independent of stateAdapterProvider.
        supportStateAdapterProvider = new StateAdapterFactory(supportBinding);
        Provider3 hostContext2 = this.hostContextProvider;
        Provider3 hostInput3 = this.hostInputProvider;
        CoreBindingFactory coreBinding = (CoreBindingFactory) (coreBindingProvider = new CoreBindingFactory(hostContext2,
                hostInput3));
        coreAdapterProvider = new CoreAdapterFactory(coreBinding);
        Provider3 navState4 = navStateProvider;
        // The monitor and the context-bound provider are each wrapped over a single input.
        navStateMonitorProvider = Providers.doubleCheck(new NavStateMonitorFactory(navState4));
        Provider3 context4 = contextProvider;
        contextBoundProvider = Providers.doubleCheck(new ContextBoundFactory(context4));
        Provider3 settingsStore2 = this.settingsStoreProvider;
        // The editor and the cache share the same settingsStore2 local, and both are left
        // unwrapped.
        settingsEditorProvider = new SettingsEditorFactory(settingsStore2);
        settingsCacheProvider = new SettingsCacheFactory(settingsStore2);
    }
}
