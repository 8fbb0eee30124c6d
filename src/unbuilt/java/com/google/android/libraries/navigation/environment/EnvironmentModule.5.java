/*
 * Wires a navigation environment by building factory objects and storing each in a Provider3 field
 * of EnvironmentModule, so later bindings can read earlier ones back from those fields.
 * initSecondaryBindings builds the scheduling, preference, storage and settings bindings.
 * initPrimaryBindings builds the geometry, service set, session, guidance, nav service, route,
 * client, service graph, decoration, logging and build-info bindings on top of them. Each method
 * copies fields into locals and passes them to constructors, so each factory keeps whatever
 * provider the field held at that moment. ServiceDependencyFactory depends on providers that need
 * it in turn, and filling deferredProvider once it exists closes that loop.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.geo.navcore.service.base.NavServiceFactory;
import com.google.android.libraries.geo.navcore.service.base.ServiceBaseProvider;
import com.google.android.libraries.geo.navcore.service.base.ServiceDependencyFactory;
import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.storagemodule.BuildInfoProvider;
import com.google.android.libraries.navigation.internal.clientparameters.PrefsSourceFactory;
import com.google.android.libraries.navigation.internal.servicefactory.ContextServiceFactory;
import com.google.android.libraries.navigation.internal.rf.DecorationApiFactory;
import com.google.android.libraries.navigation.internal.rf.DecorationFactories;
import com.google.android.libraries.navigation.internal.rf.WrappedDecorationFactory;
import com.google.android.libraries.navigation.internal.scheduler.HandlerScheduledExecutorFactory;
import com.google.android.libraries.navigation.internal.scheduler.LiteExecutorFactory;
import com.google.android.libraries.navigation.internal.scheduler.MethodRefTaskCombiner;
import com.google.android.libraries.navigation.internal.scheduler.ScopeProvider;
import com.google.android.libraries.navigation.internal.th.ExtrasProvider;
import com.google.android.libraries.navigation.internal.factories.FactoryHolder;
import com.google.android.libraries.navigation.internal.geometry.GeometryFactoryFactory;
import com.google.android.libraries.navigation.internal.guidance5.GuidanceControllerFactory;
import com.google.android.libraries.navigation.internal.inject.EmptySetFactory;
import com.google.android.libraries.navigation.internal.inject.Provider3;
import com.google.android.libraries.navigation.internal.inject.ProviderBuilder;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.inject.SetFactory;
import com.google.android.libraries.navigation.internal.inject.SettableProvider;
import com.google.android.libraries.navigation.internal.locale.LocaleProviderFactory;
import com.google.android.libraries.navigation.internal.logging.LoggingHelperFactory;
import com.google.android.libraries.navigation.internal.sq.ExtendedSessionFactory;
import com.google.android.libraries.navigation.internal.sq.NavServiceSetFactory;
import com.google.android.libraries.navigation.internal.sq.ServiceSetFactory;
import com.google.android.libraries.navigation.internal.sq.SessionFactory;
import com.google.android.libraries.navigation.internal.sq.SetWrapperFactory;
import com.google.android.libraries.navigation.internal.clientparameters2.ClientParametersCacheFactory;
import com.google.android.libraries.navigation.internal.clientparameters2.ValidatedValueFactory;
import com.google.android.libraries.navigation.internal.placeholder.PlaceholderFactory;
import com.google.android.libraries.navigation.internal.placeholder.PlaceholderFactoryHolder;
import com.google.android.libraries.navigation.internal.prefs.AccountSettingsFactory;
import com.google.android.libraries.navigation.internal.prefs.OnboardingFlowFactory;
import com.google.android.libraries.navigation.internal.prefs.PrefsAdapterFactory;
import com.google.android.libraries.navigation.internal.routes.RouteProviderFactory;
import com.google.android.libraries.navigation.internal.serviceclient.ServiceClientFactory;
import com.google.android.libraries.navigation.internal.settingproviders.SettingProviderFactory;
import com.google.android.libraries.navigation.internal.settings.SettingsBindingFactory;
import com.google.android.libraries.navigation.internal.settings.SettingsSourceFactory;
import com.google.android.libraries.navigation.internal.startup3.StartupSchedulerProvider;
import com.google.android.libraries.navigation.internal.storage.StorageFactory;
import com.google.android.libraries.navigation.internal.storage.StorageHolderFactory;
import com.google.android.libraries.navigation.internal.views3.SyncGuardHolder;
import com.google.android.libraries.navigation.internal.timer.TimerFactory;
import com.google.android.libraries.navigation.internal.timer.TimerFactoryHolder;

/**
 * Serves as the EnvironmentComponent. Many fields, such as contextProvider, handlerProvider,
 * executorProvider and applicationProvider, are only read and never assigned by the two init
 * methods, so they must already hold their providers when those methods run.
 */
public final class EnvironmentModule implements EnvironmentComponent {
  public Provider3 graphConfigProvider;
  public Provider3 extrasConfigProvider;
  public Provider3 serviceStateProvider;
  public Provider3 graphOptionsProvider;
  public Provider3 guidanceOptionsProvider;
  public Provider3 sessionScopeProvider;
  public Provider3 graphStateProvider;
  /**
   * initPrimaryBindings casts this field to SettableProvider, so it has to hold one or that cast
   * throws ClassCastException. After being filled with the ServiceDependencyFactory binding, it is
   * passed to ServiceClientFactory.
   */
  public Provider3 deferredProvider;
  public Provider3 serviceBaseProvider;
  public Provider3 routeProvider;
  public Provider3 serviceClientProvider;
  private Provider3 navServiceConfigProvider;
  private Provider3 scopeProvider;
  private Provider3 preferencesProvider;
  public Provider3 contextProvider;
  public Provider3 handlerProvider;
  public Provider3 executorProvider;
  public Provider3 graphFlagsProvider;
  private Provider3 serviceSetOptionsProvider;
  private Provider3 graphHostProvider;
  private Provider3 graphListenerProvider;
  private Provider3 displayProvider;
  private Provider3 serviceBindingProvider;
  private Provider3 extrasSourceProvider;
  public Provider3 timeSourceProvider;
  private Provider3 graphTaskProvider;
  private Provider3 graphLoggerProvider;
  private Provider3 graphEventsProvider;
  private Provider3 graphReporterProvider;
  private Provider3 serviceRegistryProvider;
  private Provider3 serviceSetExtrasProvider;
  private Provider3 guidanceSourceProvider;
  private Provider3 sessionOptionsProvider;
  private Provider3 serviceSetStateProvider;
  private Provider3 serviceSetConfigProvider;
  private Provider3 sessionStateProvider;
  private Provider3 sessionEventsProvider;
  private Provider3 serviceSetSourceProvider;
  private Provider3 sessionSourceProvider;
  private Provider3 navServiceStateProvider;
  private Provider3 serviceSetHostProvider;
  private Provider3 serviceSetListenerProvider;
  private Provider3 serviceSetClockProvider;
  private Provider3 geometryFactory;
  private Provider3 serviceSetFactory;
  private Provider3 sharedServiceProvider;
  private Provider3 guidanceListenerProvider;
  private Provider3 extrasProvider;
  private Provider3 extendedSessionFactory;
  private Provider3 guidanceControllerProvider;
  private Provider3 sessionFactory;
  private Provider3 navServiceProvider;
  private Provider3 navServiceSetFactory;
  private Provider3 navServiceSetProvider;
  private Provider3 setWrapperProvider;
  private Provider3 rootModule;
  private Provider3 hookSource;
  private Provider3 hookTransformer;
  private Provider3 hookBinder;
  private Provider3 factoryHolderProvider;
  private Provider3 signalDispatcher;
  private Provider3 loggingHelperFactory;
  private Provider3 diagnosticsSink;
  private Provider3 userPrefsAdapter;
  private Provider3 baseProvider;
  private Provider3 displayHandler;
  public Provider3 applicationProvider;
  /**
   * Holds the ValidatedValueFactory built by initSecondaryBindings. GeometryFactoryFactory,
   * ServiceGraphProvider and SettingsBindingFactory all read this same object.
   */
  private Provider3 networkProvider;
  /**
   * Holds the MethodRefTaskCombiner built by initSecondaryBindings. ExtrasProvider,
   * ServiceGraphProvider, BuildInfoProvider and StartupSchedulerProvider each receive this one
   * object.
   */
  private Provider3 orientationProvider;
  public Provider3 clockSourceProvider;
  private Provider3 featureProvider;
  public Provider3 supportProvider;
  private Provider3 onboardingFlowHolder;
  private Provider3 valueProvider;
  private Provider3 sharedStateProvider;
  private Provider3 liteExecutorProvider;
  public Provider3 reflectProvider;
  private Provider3 bindingProvider;
  private Provider3 contextServiceProvider;
  private Provider3 localeProvider;
  private Provider3 settableProviderA;
  private Provider3 settableProviderB;
  private Provider3 settingsSourceProvider;
  private Provider3 storageProvider;
  private Provider3 prefsSourceAdapter;
  private Provider3 storageHolder;
  private Provider3 hubProvider;
  private Provider3 sharedStateProvider3;
  private Provider3 syncGuardProvider;
  private Provider3 settingsBinding;
  public Provider3 queueProvider;
  public Provider3 batteryProvider;
  private Provider3 accountPrefsProvider;
  private Provider3 schedulerValueProvider;
  private Provider3 sharedStateProvider2;
  private Provider3 handlerExecutorProvider;

  /**
   * Each constructor here takes only providers assigned earlier in this method or fields set
   * beforehand. For example, serviceSetFactory comes before ExtendedSessionFactory, and
   * guidanceController comes before both SessionFactory and NavServiceFactory. The method reads
   * networkProvider, scopeProvider and orientationProvider, which initSecondaryBindings assigns,
   * so that method has to run first for these factories to receive those objects.
   */
  private final void initPrimaryBindings() {
    Provider3 contextProvider = this.contextProvider;
    Provider3 networkProvider = this.networkProvider;
    Provider3 geometryFactory = this.geometryFactory = Providers.of(new GeometryFactoryFactory(contextProvider,
        networkProvider));
    Provider3 serviceSetHostProvider = this.serviceSetHostProvider;
    Provider3 serviceSetSourceProvider = this.serviceSetSourceProvider;
    Provider3 serviceSetConfigProvider = this.serviceSetConfigProvider;
    Provider3 serviceSetListenerProvider = this.serviceSetListenerProvider;
    Provider3 sharedServiceProvider = this.sharedServiceProvider;
    Provider3 serviceSetClockProvider = this.serviceSetClockProvider;
    Provider3 serviceSetStateProvider = this.serviceSetStateProvider;
    Provider3 serviceSetOptionsProvider = this.serviceSetOptionsProvider;
    Provider3 serviceSetExtrasProvider = this.serviceSetExtrasProvider;
    // Stored without a Providers.of wrapper. Its last input is the geometryFactory created just
    // above, and its sharedServiceProvider is the same one GuidanceControllerFactory receives
    // below.
    this.serviceSetFactory = new ServiceSetFactory(serviceSetHostProvider, serviceSetSourceProvider,
        serviceSetConfigProvider, serviceSetListenerProvider, sharedServiceProvider, serviceSetClockProvider,
        serviceSetStateProvider, serviceSetOptionsProvider, serviceSetExtrasProvider, geometryFactory);
    Provider3 extrasSourceProvider = this.extrasSourceProvider;
    Provider3 extrasConfigProvider = this.extrasConfigProvider;
    Provider3 orientationProvider = this.orientationProvider;
    // The parenthesized assignment stores the new ExtrasProvider in extrasProvider and keeps a
    // typed reference to it for ExtendedSessionFactory.
    ExtrasProvider extras = (ExtrasProvider) (this.extrasProvider = new ExtrasProvider(extrasSourceProvider,
        extrasConfigProvider, orientationProvider));
    Provider3 scopeProvider = this.scopeProvider;
    Provider3 sessionScopeProvider = this.sessionScopeProvider;
    // This single EmptySetFactory.INSTANCE fills two set inputs of ExtendedSessionFactory and one
    // of SessionFactory.
    SetFactory emptySet = EmptySetFactory.INSTANCE;
    Provider3 serviceSetFactory = this.serviceSetFactory;
    Provider3 sessionSourceProvider = this.sessionSourceProvider;
    Provider3 sessionOptionsProvider = this.sessionOptionsProvider;
    Provider3 sessionStateProvider = this.sessionStateProvider;
    Provider3 sessionEventsProvider = this.sessionEventsProvider;
    this.extendedSessionFactory = new ExtendedSessionFactory(scopeProvider, sessionScopeProvider, emptySet,
        emptySet, serviceSetFactory, sessionSourceProvider, sessionOptionsProvider, sessionStateProvider,
        sessionEventsProvider, extras);
    Provider3 applicationProvider = this.applicationProvider;
    Provider3 guidanceSourceProvider = this.guidanceSourceProvider;
    Provider3 serviceRegistryProvider = this.serviceRegistryProvider;
    Provider3 guidanceSharedServiceProvider = this.sharedServiceProvider;
    Provider3 guidanceOptionsProvider = this.guidanceOptionsProvider;
    Provider3 guidanceListenerProvider = this.guidanceListenerProvider;
    // Built before SessionFactory and NavServiceFactory because both take this same
    // guidanceController provider. Reordering these steps would hand them an unset value.
    Provider3 guidanceController = Providers.of(new GuidanceControllerFactory(applicationProvider,
        guidanceSourceProvider, serviceRegistryProvider, guidanceSharedServiceProvider, guidanceOptionsProvider,
        guidanceListenerProvider));
    this.guidanceControllerProvider = guidanceController;
    Provider3 navScopeProvider = this.scopeProvider;
    Provider3 navSessionScopeProvider = this.sessionScopeProvider;
    Provider3 sessionServiceSetFactory = this.serviceSetFactory;
    // SessionFactory reuses the scope, session scope and service set factory that
    // ExtendedSessionFactory received, so both session factories share them.
    SessionFactory session = (SessionFactory) (this.sessionFactory = new SessionFactory(navScopeProvider,
        navSessionScopeProvider, emptySet, sessionServiceSetFactory, guidanceController));
    Provider3 navContextProvider = this.contextProvider;
    Provider3 navApplicationProvider = this.applicationProvider;
    Provider3 navServiceConfigProvider = this.navServiceConfigProvider;
    Provider3 navServiceStateProvider = this.navServiceStateProvider;
    Provider3 navSessionSourceProvider = this.sessionSourceProvider;
    Provider3 extendedSessionFactory = this.extendedSessionFactory;
    TimerFactory timerFactory = TimerFactoryHolder.INSTANCE;
    Provider3 timeSourceProvider = this.timeSourceProvider;
    PlaceholderFactory placeholderFactory = PlaceholderFactoryHolder.INSTANCE;
    // NavServiceFactory takes thirteen inputs. They mix field providers, the factories built above
    // (extendedSessionFactory, guidanceController, session) and the static INSTANCE values of
    // TimerFactoryHolder and PlaceholderFactoryHolder. navSessionScopeProvider and
    // navScopeProvider, read earlier for SessionFactory, are reused as its later inputs.
    Provider3 navService = this.navServiceProvider = Providers.of(new NavServiceFactory(navContextProvider,
        navApplicationProvider, navServiceConfigProvider, navServiceStateProvider, navSessionSourceProvider,
        extendedSessionFactory, guidanceController, session, timerFactory, timeSourceProvider,
        navSessionScopeProvider, placeholderFactory, navScopeProvider));
    Provider3 navServiceRegistryProvider = this.serviceRegistryProvider;
    this.navServiceSetFactory = new NavServiceSetFactory(navServiceRegistryProvider, navService);
    // navServiceSetFactory is the only contribution added, so navServiceSetProvider is built from
    // that one factory before SetWrapperFactory pairs it with serviceBase.
    ProviderBuilder builder = new ProviderBuilder(0,
        1);
    builder.add(this.navServiceSetFactory);
    this.navServiceSetProvider = builder.build();
    Provider3 baseContextProvider = this.contextProvider;
    Provider3 serviceBindingProvider = this.serviceBindingProvider;
    Provider3 serviceBase = this.serviceBaseProvider = Providers.of(new ServiceBaseProvider(baseContextProvider,
        serviceBindingProvider));
    Provider3 navServiceSetProvider = this.navServiceSetProvider;
    Provider3 setWrapper = this.setWrapperProvider = Providers.of(new SetWrapperFactory(navServiceSetProvider,
        serviceBase));
    Provider3 deferredProvider = this.deferredProvider;
    Provider3 serviceStateProvider = this.serviceStateProvider;
    Provider3 navServiceProvider = this.navServiceProvider;
    Provider3 dependencyBindingProvider = this.serviceBindingProvider;
    // Can only be built here, after setWrapper and navServiceProvider exist. Its
    // serviceBindingProvider is the same one ServiceBaseProvider received.
    Provider3 serviceDependency = Providers.of(new ServiceDependencyFactory(serviceStateProvider,
        setWrapper, navServiceProvider, dependencyBindingProvider));
    // Completes the deferred binding now that its dependencies exist.
    SettableProvider.set((SettableProvider) deferredProvider,
        serviceDependency);
    Provider3 routeContextProvider = this.contextProvider;
    Provider3 route = this.routeProvider = Providers.of(new RouteProviderFactory(routeContextProvider));
    // This is the same SettableProvider that was just filled with serviceDependency, so
    // ServiceClientFactory receives it already set, paired with the new route provider.
    Provider3 clientDeferredProvider = this.deferredProvider;
    Provider3 serviceClient;
    this.serviceClientProvider = serviceClient = Providers.of(new ServiceClientFactory(clientDeferredProvider,
        route));
    Provider3 graphHostProvider = this.graphHostProvider;
    Provider3 graphExtrasSourceProvider = this.extrasSourceProvider;
    Provider3 graphServiceStateProvider = this.serviceStateProvider;
    Provider3 graphOrientationProvider = this.orientationProvider;
    Provider3 graphEventsProvider = this.graphEventsProvider;
    Provider3 graphOptionsProvider = this.graphOptionsProvider;
    Provider3 graphFlagsProvider = this.graphFlagsProvider;
    Provider3 graphApplicationProvider = this.applicationProvider;
    Provider3 graphStateProvider = this.graphStateProvider;
    Provider3 queueProvider = this.queueProvider;
    Provider3 graphListenerProvider = this.graphListenerProvider;
    Provider3 graphConfigProvider = this.graphConfigProvider;
    Provider3 handlerProvider = this.handlerProvider;
    Provider3 graphContextProvider = this.contextProvider;
    Provider3 graphReporterProvider = this.graphReporterProvider;
    Provider3 graphTaskProvider = this.graphTaskProvider;
    Provider3 executorProvider = this.executorProvider;
    Provider3 graphLoggerProvider = this.graphLoggerProvider;
    Provider3 graphNetworkProvider = this.networkProvider;
    // ServiceGraphProvider takes twenty providers. serviceClient, built just above, is the only
    // one created in this method, and the rest are fields read into locals. Its handler and
    // executor inputs are the same fields that ClientParametersCacheFactory uses.
    this.rootModule = Providers.of(new ServiceGraphProvider(graphHostProvider, graphExtrasSourceProvider,
        graphServiceStateProvider, graphOrientationProvider, graphEventsProvider, serviceClient,
        graphOptionsProvider, graphFlagsProvider, graphApplicationProvider, graphStateProvider, queueProvider,
        graphListenerProvider, graphConfigProvider, handlerProvider, graphContextProvider, graphReporterProvider,
        graphTaskProvider, executorProvider, graphLoggerProvider, graphNetworkProvider));
    // The three decoration bindings form a chain. hookSource wraps the static
    // DecorationFactories.cppInstanceFactory, hookTransformer wraps hookSource through
    // DecorationApiFactory, and hookBinder wraps hookTransformer through WrappedDecorationFactory,
    // so each must exist before the next.
    Provider3 decorationSource = this.hookSource = Providers.of(DecorationFactories.cppInstanceFactory);
    Provider3 decorationApi = this.hookTransformer = Providers.of(new DecorationApiFactory(decorationSource));
    this.hookBinder = Providers.of(new WrappedDecorationFactory(decorationApi));
    this.factoryHolderProvider = Providers.of(FactoryHolder.DEFAULT);
    Provider3 batteryProvider = this.batteryProvider;
    this.signalDispatcher = Providers.of(new SettingProviderFactory(batteryProvider));
    Provider3 loggingContextProvider = this.contextProvider;
    // The bare LoggingHelperFactory is kept in loggingHelperFactory, while its Providers.of
    // wrapper goes to diagnosticsSink, which BuildInfoProvider receives below.
    this.diagnosticsSink = Providers.of(this.loggingHelperFactory = new LoggingHelperFactory(loggingContextProvider));
    Provider3 preferencesProvider = this.preferencesProvider;
    // BuildInfoProvider receives this PrefsAdapterFactory directly rather than through
    // Providers.of. The same object is also stored as userPrefsAdapter.
    PrefsAdapterFactory prefsAdapter = (PrefsAdapterFactory) (this.userPrefsAdapter = new PrefsAdapterFactory(preferencesProvider));
    Provider3 buildInfoContextProvider = this.contextProvider;
    Provider3 diagnosticsSink = this.diagnosticsSink;
    Provider3 buildInfoOrientationProvider = this.orientationProvider;
    this.baseProvider = Providers.of(new BuildInfoProvider(buildInfoContextProvider,
        diagnosticsSink, prefsAdapter, buildInfoOrientationProvider));
    Provider3 displayProvider = this.displayProvider;
    // Stored unwrapped, and depends only on displayProvider.
    this.displayHandler = new DisplayHandler(displayProvider);
  }

  /**
   * Builds the bindings that initPrimaryBindings reads back from fields, along with the feature,
   * binding, locale, storage, startup and settings bindings. Two parallel chains share one
   * shared-state object. A ValueProvider over OnboardingFlowFactory, with LiteExecutorFactory,
   * yields scopeProvider. A ValueProvider over AccountSettingsFactory, with
   * HandlerScheduledExecutorFactory, yields orientationProvider.
   */
  private final void initSecondaryBindings() {
    Provider3 contextProvider = this.contextProvider;
    Provider3 handlerProvider = this.handlerProvider;
    Provider3 timeSourceProvider = this.timeSourceProvider;
    Provider3 executorProvider = this.executorProvider;
    Provider3 clockSourceProvider = this.clockSourceProvider;
    // The client-parameter cache takes both timeSourceProvider and clockSourceProvider, alongside
    // context, handler and executor.
    this.featureProvider = Providers.of(new ClientParametersCacheFactory(contextProvider,
        handlerProvider, timeSourceProvider, executorProvider, clockSourceProvider));
    Provider3 preferencesProvider = this.preferencesProvider;
    Provider3 supportProvider = this.supportProvider;
    OnboardingFlowFactory onboardingFlow = (OnboardingFlowFactory) (this.onboardingFlowHolder = new OnboardingFlowFactory(preferencesProvider,
        supportProvider));
    this.valueProvider = new ValueProvider(onboardingFlow);
    // Read once and stored into sharedStateProvider here and into sharedStateProvider2 and
    // sharedStateProvider3 further down, so all three fields refer to the same object.
    Provider3 sharedState = SharedStateProvider.INSTANCE;
    this.sharedStateProvider = sharedState;
    Provider3 liteSupportProvider = this.supportProvider;
    Provider3 liteExecutor = this.liteExecutorProvider = Providers.of(new LiteExecutorFactory(liteSupportProvider));
    Provider3 valueProvider = this.valueProvider;
    Provider3 sharedStateProvider = this.sharedStateProvider;
    // scopeProvider can be built only after valueProvider, the shared state and liteExecutor
    // exist. ExtendedSessionFactory, SessionFactory and NavServiceFactory in initPrimaryBindings
    // all read it.
    this.scopeProvider = new ScopeProvider(valueProvider, sharedStateProvider, liteExecutor);
    Provider3 applicationProvider = this.applicationProvider;
    Provider3 reflectProvider = this.reflectProvider;
    this.bindingProvider = new BindingFactory(applicationProvider, reflectProvider);
    Provider3 serviceContextProvider = this.contextProvider;
    this.contextServiceProvider = new ContextServiceFactory(serviceContextProvider);
    this.localeProvider = Providers.of(new LocaleProviderFactory(serviceContextProvider));
    // Two new SettableProvider instances become the inputs of ValidatedValueFactory. settableB is
    // kept as a typed local, while settableA is read back from settableProviderA.
    this.settableProviderA = new SettableProvider();
    SettableProvider settableB = (SettableProvider) (this.settableProviderB = new SettableProvider());
    Provider3 settableA = this.settableProviderA;
    // The ValidatedValueFactory is stored as networkProvider and handed straight to
    // SettingsSourceFactory. SettingsBindingFactory at the end reads it back through the field, so
    // both receive the same object.
    ValidatedValueFactory validatedValue = (ValidatedValueFactory) (this.networkProvider = new ValidatedValueFactory(settableA,
        settableB));
    this.settingsSourceProvider = new SettingsSourceFactory(validatedValue);
    Provider3 accountPreferencesProvider = this.preferencesProvider;
    AccountSettingsFactory accountSettings = (AccountSettingsFactory) (this.accountPrefsProvider = new AccountSettingsFactory(accountPreferencesProvider));
    // Mirrors the onboarding chain above, but wraps AccountSettingsFactory, which is also kept in
    // accountPrefsProvider.
    this.schedulerValueProvider = new ValueProvider(accountSettings);
    this.sharedStateProvider2 = sharedState;
    Provider3 executorHandlerProvider = this.handlerProvider;
    Provider3 handlerExecutor = this.handlerExecutorProvider = Providers.of(new HandlerScheduledExecutorFactory(executorHandlerProvider));
    Provider3 schedulerValueProvider = this.schedulerValueProvider;
    Provider3 schedulerSharedStateProvider = this.sharedStateProvider2;
    // Must be assigned before StartupSchedulerProvider below, which reads orientationProvider back
    // from the field.
    this.orientationProvider = new MethodRefTaskCombiner(schedulerValueProvider, schedulerSharedStateProvider, handlerExecutor);
    Provider3 storageReflectProvider = this.reflectProvider;
    Provider3 storageExecutorProvider = this.executorProvider;
    // PrefsSourceFactory is kept in prefsSourceAdapter, while the StorageFactory.wrap result goes
    // to storageProvider. StorageHolderFactory is then built over that wrapped storage.
    Provider3 storage = this.storageProvider = StorageFactory.wrap(this.prefsSourceAdapter = new PrefsSourceFactory(storageReflectProvider,
        storageExecutorProvider));
    StorageHolderFactory storageHolder = (StorageHolderFactory) (this.storageHolder = new StorageHolderFactory(storage));
    Provider3 startupOrientationProvider = this.orientationProvider;
    Provider3 startupApplicationProvider = this.applicationProvider;
    // The startup binding combines the orientationProvider assigned above, applicationProvider,
    // and the storage holder created just before it.
    this.hubProvider = Providers.of(new StartupSchedulerProvider(startupOrientationProvider,
        startupApplicationProvider, storageHolder));
    this.sharedStateProvider3 = sharedState;
    // Wraps the static SyncGuardHolder.INSTANCE, so this binding needs no other provider.
    this.syncGuardProvider = Providers.of(SyncGuardHolder.INSTANCE);
    Provider3 settingsNetworkProvider = this.networkProvider;
    // Reads networkProvider from the field, which at this point holds the ValidatedValueFactory
    // assigned earlier in this method.
    this.settingsBinding = new SettingsBindingFactory(settingsNetworkProvider);
  }
}
