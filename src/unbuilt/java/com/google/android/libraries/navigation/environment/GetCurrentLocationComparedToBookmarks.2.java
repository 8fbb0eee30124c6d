/*
 * Builds the navigation environment's dependency graph by assigning binding fields, each a factory
 * that receives the bindings it depends on through its constructor. initBindings starts from the
 * Application and fills the core bindings, such as context, main dispatcher, app, accounts,
 * executor and connectivity. initSecondaryBindings2 then builds further bindings on top of those
 * and on other fields it does not assign itself. A field reads as null until assigned, so each
 * method must run after the fields it reads are set. The three private create methods read
 * finished bindings to assemble style and settings objects on demand.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;

/**
 * Wires up the bindings that make up the navigation environment.
 */
public final class GetCurrentLocationComparedToBookmarks implements NavigationEnvironment {
  /**
   * Public and not assigned by either init method here, yet createClockEnvironment calls get() on
   * it, so it must hold a binding before that call or a NullPointerException follows.
   */
  public com.google.android.libraries.navigation.internal.di.Binding trafficRendererProvider;
  public com.google.android.libraries.navigation.internal.di.Binding compassProvider;
  public com.google.android.libraries.navigation.internal.di.Binding cacheProvider2;
  public com.google.android.libraries.navigation.internal.di.Binding timeSourceProvider;
  private com.google.android.libraries.navigation.internal.di.Binding deviceInfoProvider;
  private com.google.android.libraries.navigation.internal.di.Binding bufferProvider;
  private com.google.android.libraries.navigation.internal.di.Binding accountProvider;
  private com.google.android.libraries.navigation.internal.di.Binding sessionProvider;
  private com.google.android.libraries.navigation.internal.di.Binding clockSourceProvider;
  public com.google.android.libraries.navigation.internal.di.Binding loggerProvider;
  public com.google.android.libraries.navigation.internal.di.Binding sessionControllerProvider;
  private com.google.android.libraries.navigation.internal.di.Binding appProvider;
  private com.google.android.libraries.navigation.internal.di.Binding applicationProvider;
  private com.google.android.libraries.navigation.internal.di.Binding accountProvider3;
  private com.google.android.libraries.navigation.internal.di.Binding sharedPrefsProvider;
  private com.google.android.libraries.navigation.internal.di.Binding storageProvider;
  private com.google.android.libraries.navigation.internal.di.Binding fileSystemProvider;
  private com.google.android.libraries.navigation.internal.di.Binding diskCacheProvider;
  private com.google.android.libraries.navigation.internal.di.Binding tileStoreProvider;
  private com.google.android.libraries.navigation.internal.di.Binding analyticsProvider;
  private com.google.android.libraries.navigation.internal.di.Binding alarmProvider;
  private com.google.android.libraries.navigation.internal.di.Binding stateProvider;
  private com.google.android.libraries.navigation.internal.di.Binding handlerProvider;
  private com.google.android.libraries.navigation.internal.di.Binding assetProvider;
  private com.google.android.libraries.navigation.internal.di.Binding connectivityProvider;
  private com.google.android.libraries.navigation.internal.di.Binding clientMapProvider;
  /**
   * Holds the Application passed to initBindings; factories in both init methods take it, so it
   * must be set before either method builds them.
   */
  public com.google.android.libraries.navigation.internal.di.Binding contextProvider2;
  public com.google.android.libraries.navigation.internal.di.Binding dispatcherProvider;
  /**
   * Holds a StateProvider built directly from the storage, file system and disk cache bindings,
   * with no Providers.cached wrapper; the downstream factories receive this same object.
   */
  public com.google.android.libraries.navigation.internal.di.Binding executorProvider2;
  public com.google.android.libraries.navigation.internal.di.Binding featureProvider2;
  private com.google.android.libraries.navigation.internal.di.Binding dbProvider;
  private com.google.android.libraries.navigation.internal.di.Binding appConfig;
  private com.google.android.libraries.navigation.internal.di.Binding etaProvider;
  private com.google.android.libraries.navigation.internal.di.Binding cameraStateProvider;
  private com.google.android.libraries.navigation.internal.di.Binding analyticsFactoryProvider;
  private com.google.android.libraries.navigation.internal.di.Binding schedulerHostProvider;
  private com.google.android.libraries.navigation.internal.di.Binding userSessionProvider;
  private com.google.android.libraries.navigation.internal.di.Binding tileDecoderProvider;
  private com.google.android.libraries.navigation.internal.di.Binding settingReaderProvider;
  private com.google.android.libraries.navigation.internal.di.Binding settingWriterProvider;
  private com.google.android.libraries.navigation.internal.di.Binding emptyProvider2;
  private com.google.android.libraries.navigation.internal.di.Binding eventBusProvider3;
  private com.google.android.libraries.navigation.internal.di.Binding orientationControllerProvider;
  private com.google.android.libraries.navigation.internal.di.Binding settingObserverProvider;
  private com.google.android.libraries.navigation.internal.di.Binding lifecycleProvider2;
  /**
   * Declared as DispatcherModule rather than Binding because it keeps the module built around the
   * system clock source and feeds it into DispatcherFactory.
   */
  private com.google.android.libraries.navigation.internal.dispatch.DispatcherModule dispatcherProvider2;
  private com.google.android.libraries.navigation.internal.di.Binding workerProvider;
  /**
   * IncidentDeps built from the worker binding and networkProvider; storeProvider's factory is
   * constructed over this object.
   */
  private com.google.android.libraries.navigation.internal.ef.IncidentDeps repositoryProvider;
  private com.google.android.libraries.navigation.internal.di.Binding storeProvider;
  private com.google.android.libraries.navigation.internal.di.Binding throttleGateProvider;
  private com.google.android.libraries.navigation.internal.incident2.ComponentBundle coordinatorProvider2;
  private com.google.android.libraries.navigation.internal.di.Binding baseProvider;
  private com.google.android.libraries.navigation.internal.di.Binding itemProvider;
  private com.google.android.libraries.navigation.internal.di.Binding inputProvider;
  private com.google.android.libraries.navigation.internal.di.Binding threadPoolProvider;
  private com.google.android.libraries.navigation.internal.di.Binding handlerProvider3;
  private com.google.android.libraries.navigation.internal.di.Binding looperProvider;
  private com.google.android.libraries.navigation.internal.di.Binding alarmProvider2;
  private com.google.android.libraries.navigation.internal.di.Binding timerProvider3;
  public com.google.android.libraries.navigation.internal.di.Binding jobProvider;
  public com.google.android.libraries.navigation.internal.di.Binding networkProvider;
  public com.google.android.libraries.navigation.internal.di.Binding orientationProvider;
  private com.google.android.libraries.navigation.internal.di.Binding batteryProvider;
  private com.google.android.libraries.navigation.internal.di.Binding trafficStyleProvider;
  private com.google.android.libraries.navigation.internal.di.Binding incidentStyleProvider;
  private com.google.android.libraries.navigation.internal.di.Binding guidanceSettingsProvider;
  private com.google.android.libraries.navigation.internal.di.Binding secondaryBindingsProvider;
  public com.google.android.libraries.navigation.internal.di.Binding queueProvider;
  private com.google.android.libraries.navigation.internal.di.Binding cacheProvider3;
  public com.google.android.libraries.navigation.internal.di.Binding routeStyleProvider;
  public com.google.android.libraries.navigation.internal.di.Binding navigationStateProvider;

  /**
   * Builds the second group of bindings. It reads fields set in initBindings, such as
   * contextProvider2, dispatcherProvider, executorProvider2, featureProvider2, jobProvider and
   * appProvider, and others it never assigns, such as baseProvider, queueProvider,
   * networkProvider, batteryProvider, cacheProvider3 and orientationProvider; all must be set
   * before it runs, since any still null is passed to the constructors as null.
   */
  private void initSecondaryBindings2() {
    itemProvider = new com.google.android.libraries.navigation.internal.so.StorageRefFactory(baseProvider);
    inputProvider = new com.google.android.libraries.navigation.internal.so.CacheManagerFactory(baseProvider, contextProvider2, executorProvider2, dispatcherProvider);
    // Kept in a local so the same unwrapped ThreadPoolFactory is both stored in threadPoolProvider
    // and handed to HandlerFactory, while handlerProvider3 holds the Providers.cached wrapper
    // around that handler factory.
    com.google.android.libraries.navigation.internal.threading.ThreadPoolFactory threadPool = new com.google.android.libraries.navigation.internal.threading.ThreadPoolFactory(dispatcherProvider);
    threadPoolProvider = threadPool;
    handlerProvider3 = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.handlers.HandlerFactory(threadPool));
    looperProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.factory.CameraModeStateProvider(featureProvider2));
    // Same pattern: alarmProvider2 stores the request factory itself, and timerProvider3 wraps an
    // RpcCallerProvider built on that same instance, through Providers2.single rather than
    // Providers.cached.
    com.google.android.libraries.navigation.internal.usage.RpcRequestFactoryProvider rpcRequestFactory = new com.google.android.libraries.navigation.internal.usage.RpcRequestFactoryProvider(cacheProvider3, appProvider);
    alarmProvider2 = rpcRequestFactory;
    timerProvider3 = com.google.android.libraries.navigation.internal.di.Providers2.single(new com.google.android.libraries.navigation.internal.usage.RpcCallerProvider(rpcRequestFactory));
    cacheProvider2 = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.caching.CacheFactory(queueProvider, executorProvider2, dispatcherProvider, networkProvider));
    // The tile decoder, setting reader, setting writer and setting observer factories each depend
    // only on batteryProvider, and each gets its own wrapper.
    tileDecoderProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.settings.TileDecoderFactory(batteryProvider));
    settingReaderProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.settings.SettingReaderFactory(batteryProvider));
    settingWriterProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.settings.SettingWriterFactory(batteryProvider));
    emptyProvider2 = com.google.android.libraries.navigation.internal.di.Providers.cached(EmptyFactory.INSTANCE);
    // Must stay before the next line, which passes timeSourceProvider to
    // ForegroundControllerFactory; swapping the two would hand that factory null.
    timeSourceProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.notifications.ForegroundNotificationFactory(contextProvider2));
    loggerProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.notifications.ForegroundControllerFactory(contextProvider2, timeSourceProvider));
    // Kept local so OrientationControllerFactory receives the raw GuidanceSettingsFactory built on
    // networkProvider, the same object stored in eventBusProvider3.
    com.google.android.libraries.navigation.internal.guidance.GuidanceSettingsFactory eventBus = new com.google.android.libraries.navigation.internal.guidance.GuidanceSettingsFactory(networkProvider);
    eventBusProvider3 = eventBus;
    // Takes eleven positional arguments, ten of them fields of the same declared type Binding, so
    // their order alone ties each binding to its parameter.
    orientationControllerProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.geometry2.OrientationControllerFactory(jobProvider, etaProvider, compassProvider, appConfig, contextProvider2, dispatcherProvider, dbProvider, eventBus, orientationProvider, cameraStateProvider, executorProvider2));
    settingObserverProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.settings.SettingObserverFactory(batteryProvider));
    // SessionProvider2 receives this whole environment rather than single bindings; the same
    // instance is stored in lifecycleProvider2 and passed to SessionControllerFactory.
    SessionProvider2 lifecycle = new SessionProvider2(this);
    lifecycleProvider2 = lifecycle;
    sessionControllerProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.session.SessionControllerFactory(lifecycle, contextProvider2, executorProvider2));
    // One SystemClockSource.INSTANCE is shared by the DispatcherModule below and the
    // ComponentBundle at the end of this method.
    com.google.android.libraries.navigation.internal.binding.ClockSource clockSource = com.google.android.libraries.navigation.internal.binding.SystemClockSource.INSTANCE;
    dispatcherProvider2 = new com.google.android.libraries.navigation.internal.dispatch.DispatcherModule(clockSource);
    // workerProvider gets the result of ProviderHolder.of, and the same value is cast to
    // InstanceBinding for IncidentDeps; if ProviderHolder.of returned another Binding type, this
    // line would throw ClassCastException.
    com.google.android.libraries.navigation.internal.di.InstanceBinding worker = (com.google.android.libraries.navigation.internal.di.InstanceBinding) (workerProvider = com.google.android.libraries.navigation.internal.di.ProviderHolder.of(new com.google.android.libraries.navigation.internal.dispatch.DispatcherFactory(dispatcherProvider2)));
    repositoryProvider = new com.google.android.libraries.navigation.internal.ef.IncidentDeps(worker, networkProvider);
    // Needs repositoryProvider assigned on the line above, since IncidentsFactoryImpl is built
    // over it.
    storeProvider = com.google.android.libraries.navigation.internal.di.ProviderHolder.of(new com.google.android.libraries.navigation.internal.ef.IncidentsFactoryImpl(repositoryProvider));
    throttleGateProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.incidents2.ThrottleGateFactory(featureProvider2, jobProvider, dispatcherProvider, networkProvider, executorProvider2));
    // Must follow the throttleGateProvider line because the bundle takes that binding;
    // userSessionProvider and schedulerHostProvider are not assigned in this method and must
    // already be set.
    coordinatorProvider2 = new com.google.android.libraries.navigation.internal.incident2.ComponentBundle(orientationProvider, executorProvider2, userSessionProvider, throttleGateProvider, schedulerHostProvider, clockSource);
  }

  /**
   * Wraps the Clock from Clocks.create() in a new TrafficStyle on each call. It also calls get()
   * on analyticsFactoryProvider and casts the result to DatabaseProvider, so that binding must be
   * set and yield that type or the call throws.
   */
  private com.google.android.libraries.navigation.internal.style.TrafficStyle createPrimaryClock() {
    com.google.android.libraries.navigation.internal.time.Clock clock = com.google.android.libraries.navigation.internal.time.Clocks.create();
    com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider database = (com.google.android.libraries.navigation.internal.dbcache.DatabaseProvider) analyticsFactoryProvider.get();
    return new com.google.android.libraries.navigation.internal.style.TrafficStyle(clock);
  }

  /**
   * Assembles an IncidentStyle from three parts in this order: a new TrafficStyle from
   * createPrimaryClock, the result of routeStyle(), and the renderer from trafficRendererProvider,
   * whose get() result is cast and throws ClassCastException if it is another type.
   */
  private com.google.android.libraries.navigation.internal.ee.IncidentStyle createClockEnvironment() {
    com.google.android.libraries.navigation.internal.style.TrafficStyle trafficStyle = createPrimaryClock();
    com.google.android.libraries.navigation.internal.style.RouteStyle route = routeStyle();
    com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer renderer = (com.google.android.libraries.navigation.internal.trafficstyle.TrafficRenderer) trafficRendererProvider.get();
    return new com.google.android.libraries.navigation.internal.ee.IncidentStyle(trafficStyle, route, renderer);
  }

  /**
   * Delegates to the static GuidanceSettingsFactory.settingsFrom; nothing is stored, so each call
   * asks navigationState() again.
   */
  private com.google.android.libraries.navigation.internal.routing.GuidanceSettings createSdkPermissions() {
    return com.google.android.libraries.navigation.internal.guidance.GuidanceSettingsFactory.settingsFrom(navigationState());
  }

  /**
   * Builds the first group of bindings from the Application alone. Every field it reads is
   * assigned earlier in this same method, so it needs nothing set beforehand, but reordering lines
   * would pass null to a constructor; for example, moving the executorProvider2 line above
   * diskCacheProvider's would give StateProvider a null disk cache binding.
   */
  private void initBindings(final Application application) {
    // Wraps the Application instance itself; the later context-dependent factories here and in
    // initSecondaryBindings2 all receive this binding.
    contextProvider2 = com.google.android.libraries.navigation.internal.di.ProviderHolder.of(application);
    // Comes before AppFactory on the next line, which takes the dispatcher binding as an argument.
    dispatcherProvider = com.google.android.libraries.navigation.internal.di.Providers2.single(com.google.android.libraries.navigation.internal.clock.MainDispatcherFactory.INSTANCE);
    appProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.app.AppFactory(contextProvider2, dispatcherProvider, com.google.android.libraries.navigation.internal.appconfig.DefaultAppConfig.INSTANCE));
    // applicationProvider and fileSystemProvider below both take the same static
    // SharedProviders.sharedProvider object, so the account factory and StateProvider see one
    // shared binding.
    applicationProvider = SharedProviders.sharedProvider;
    com.google.android.libraries.navigation.internal.accounts.AccountFactory accountFactory = new com.google.android.libraries.navigation.internal.accounts.AccountFactory(applicationProvider);
    accountProvider3 = accountFactory;
    // Gets the wrapped app binding and the raw account factory; storageProvider then wraps this
    // same raw factory in a ValueProvider.
    com.google.android.libraries.navigation.internal.app.SharedPrefsFactory sharedPrefs = new com.google.android.libraries.navigation.internal.app.SharedPrefsFactory(appProvider, accountFactory);
    sharedPrefsProvider = sharedPrefs;
    storageProvider = new ValueProvider(sharedPrefs);
    fileSystemProvider = applicationProvider;
    diskCacheProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.scheduler.BackgroundExecutorFactory(accountProvider3));
    executorProvider2 = new com.google.android.libraries.navigation.internal.scheduler.StateProvider(storageProvider, fileSystemProvider, diskCacheProvider);
    featureProvider2 = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.settings4.CategoryDetails(contextProvider2));
    tileStoreProvider = new com.google.android.libraries.navigation.internal.tiles.TileStoreFactory(featureProvider2);
    stateProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(com.google.android.libraries.navigation.internal.counters.ServiceRegistry.factory);
    analyticsProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.analytics.AnalyticsFactory(tileStoreProvider, featureProvider2, dispatcherProvider, stateProvider));
    // Kept local so alarmProvider holds the raw AlarmFactory while handlerProvider wraps an
    // AlarmHandlerFactory built on that same instance.
    com.google.android.libraries.navigation.internal.alarms.AlarmFactory alarmFactory = new com.google.android.libraries.navigation.internal.alarms.AlarmFactory(executorProvider2, analyticsProvider);
    alarmProvider = alarmFactory;
    handlerProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.alarms.AlarmHandlerFactory(alarmFactory));
    assetProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(com.google.android.libraries.navigation.internal.clientparameters.ClientParametersFactory.INSTANCE);
    // The raw DeviceInfoFactory feeds BufferFactory, whose wrapped binding then feeds
    // ConnectivityFactory, so these three lines must keep this order.
    com.google.android.libraries.navigation.internal.app.DeviceInfoFactory deviceInfo = new com.google.android.libraries.navigation.internal.app.DeviceInfoFactory(appProvider);
    deviceInfoProvider = deviceInfo;
    bufferProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.buffers.BufferFactory(deviceInfo));
    connectivityProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.connectivity.ConnectivityFactory(contextProvider2, bufferProvider, stateProvider));
    // Built after connectivityProvider and executorProvider2 because AccountManagerFactory takes
    // both; it is then wrapped in NonNullProvider, and JobFactory receives that wrapper rather
    // than accountProvider.
    accountProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.signin.AccountManagerFactory(contextProvider2, featureProvider2, dispatcherProvider, assetProvider, connectivityProvider, executorProvider2));
    NonNullProvider nonNullSession = new NonNullProvider(accountProvider);
    sessionProvider = nonNullSession;
    jobProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.jobs.JobFactory(appProvider, nonNullSession));
    clientMapProvider = com.google.android.libraries.navigation.internal.di.Providers.cached(new com.google.android.libraries.navigation.internal.clients.ClientMapFactory(dispatcherProvider, stateProvider));
    // Assigned last and read by no other line in this method, so its position does not affect the
    // other bindings here.
    clockSourceProvider = new com.google.android.libraries.navigation.internal.util.FlagsProvider(contextProvider2);
  }

}
