/*
 * Assembles the navigation environment's object graph by keeping many providers in fields and
 * connecting them in one private pass, wireBindings. Some fields are inputs that the pass only
 * reads, such as the context, dispatcher, executor, battery and cache providers. Each of these
 * goes straight into a constructor, so it has to be set before the pass runs. The pass then builds
 * routing, directions, traffic-incident, RPC, settings and session providers in dependency order,
 * storing each in a field that later steps read back. Several results are wrapped with
 * SingleInstanceProviders or MemoizingProviders first, and downstream constructors receive the
 * wrapped field rather than the raw object.
 */
package com.google.android.libraries.navigation.environment;

import com.google.android.libraries.navigation.internal.di.InstanceProvider;
import com.google.android.libraries.navigation.internal.di.InvokerHolder;
import com.google.android.libraries.navigation.internal.di.MemoizingProviders;
import com.google.android.libraries.navigation.internal.di.SingleInstanceProviders;
import com.google.android.libraries.navigation.internal.directions.ProviderFactoryHolder;
import com.google.android.libraries.navigation.internal.directions3.RouteCalculatorFactoryProvider;
import com.google.android.libraries.navigation.internal.directions3.RouteFetcherProvider;
import com.google.android.libraries.navigation.internal.directions3.RouteRequestFactoryProvider;
import com.google.android.libraries.navigation.internal.ee.IncidentStyleProvider;
import com.google.android.libraries.navigation.internal.ee.ModelProvider;
import com.google.android.libraries.navigation.internal.ee.SessionProvider;
import com.google.android.libraries.navigation.internal.tg.OfflineRerouterFactory;
import com.google.android.libraries.navigation.internal.ex.RoutingSessionFactory;
import com.google.android.libraries.navigation.internal.routing4.DirectionsContext;
import com.google.android.libraries.navigation.internal.routing4.PromptFactoryProvider;
import com.google.android.libraries.navigation.internal.routing4.RelayProvider;
import com.google.android.libraries.navigation.internal.rpc.ClientConfigProvider;
import com.google.android.libraries.navigation.internal.rpc.RpcInvokerProvider;
import com.google.android.libraries.navigation.internal.rpc.TrafficIncidentServiceFactory;
import com.google.android.libraries.navigation.internal.rpc.TrafficIncidentServiceProvider;
import com.google.android.libraries.navigation.internal.scoped.ScopedFactory;
import com.google.android.libraries.navigation.internal.vk.SessionHolderFactory;
import com.google.android.libraries.navigation.internal.vl.SessionProviders;
import com.google.android.libraries.navigation.internal.settings3.SettingProviderT;
import com.google.android.libraries.navigation.internal.settings3.SettingProviderX;
import com.google.android.libraries.navigation.internal.time.Clocks;
import com.google.android.libraries.navigation.internal.vj.AppServicesFactory;
import com.google.android.libraries.navigation.internal.vj.SessionTrackerFactory;
import com.google.android.libraries.navigation.internal.vj.ThresholdConfigHolder;
import com.google.android.libraries.navigation.internal.vj.TimerHolder;
import com.google.android.libraries.navigation.internal.vj.TimestampCacheFactory;

/** Holds and wires the providers of the navigation environment. */
public final class EnvironmentModule implements DefaultNavEnvironment {
  /**
   * An input that wireBindings reads only for IncidentStyleProvider and never assigns, so whatever
   * it holds, null included, reaches that constructor unchanged.
   */
  public InstanceProvider legacyModesProvider;

  public InstanceProvider cacheProvider;

  private InstanceProvider appProvider;

  public InstanceProvider contextProvider2;

  /**
   * The most widely shared input: wireBindings passes it to the offline rerouter, route
   * calculator, DirectionsContext, Wiring, AppServicesFactory and TimestampCacheFactory.
   */
  public InstanceProvider dispatcherProvider;

  public InstanceProvider executorProvider2;

  private InstanceProvider eventBusProvider;

  private InstanceProvider eventBusProvider2;

  public InstanceProvider featureProvider2;

  private InstanceProvider appConfig;

  private InstanceProvider incidentSourceProvider;

  public InstanceProvider stateProvider;

  private InstanceProvider roadAttributesProvider;

  private InstanceProvider groupProvider;

  private InstanceProvider cacheProvider4;

  private InstanceProvider syncProvider;

  private InstanceProvider bannerSourceProvider;

  public InstanceProvider handlerProvider;

  private InstanceProvider hapticProvider;

  /**
   * Assigned by wireBindings from the routing session factory, and passed in wrapped form to
   * RouteRequestFactoryProvider.
   */
  private InstanceProvider combinedProvider;

  private InstanceProvider factoryProvider;

  private InstanceProvider tripleProvider;

  private InstanceProvider lazyProvider;

  /**
   * wireBindings assigns a RouteCalculatorFactoryProvider here and casts the field back to that
   * type two statements later.
   */
  private InstanceProvider bundleProvider3;

  private InstanceProvider aggregateProvider;

  private InstanceProvider aggregateHolder;

  private InstanceProvider highlightProvider;

  private InstanceProvider displayFormatter;

  private InstanceProvider headerProvider;

  private InstanceProvider trafficUpdaterProvider;

  private InstanceProvider resolverHolder;

  private InstanceProvider rpcInvokerProvider;

  private InstanceProvider analyticsFactoryProvider;

  private InstanceProvider helperProvider;

  private InstanceProvider contextAccessorProvider;

  private InstanceProvider dispatcherHolder;

  private InstanceProvider schedulerHostProvider;

  private InstanceProvider userSessionProvider;

  private InstanceProvider batchProvider;

  private InstanceProvider hintProvider;

  private InstanceProvider viewStateHolder;

  private InstanceProvider viewHolderProvider;

  private InstanceProvider helperProvider2;

  private InstanceProvider themedBinderProvider;

  public InstanceProvider jobProvider;

  public InstanceProvider networkProvider;

  public InstanceProvider orientationProvider;

  /**
   * Feeds both SettingProviderX and SettingProviderT, so the analytics branch and the model branch
   * of the session wiring share this one input.
   */
  private InstanceProvider batteryProvider;

  private InstanceProvider sharedProvider;

  private InstanceProvider billingProvider;

  public InstanceProvider queueProvider;

  private InstanceProvider navigatorSource;

  private InstanceProvider cacheProvider3;

  public InstanceProvider rService;

  /** Builds the routing, traffic, incident and session providers from the already wired ones. */
  private final void wireBindings() {
    // Needs only the haptic and incident-source inputs, so it can be built first; its wrapped
    // result is an input to the route request factory below.
    RoutingSessionFactory svc8 =
        new RoutingSessionFactory(
            this.hapticProvider,
            this.incidentSourceProvider);
    this.combinedProvider = SingleInstanceProviders.wrap(svc8);
    // Wraps the static ProviderFactoryHolder.factory rather than a newly built object;
    // RouteRequestFactoryProvider receives the wrapper.
    this.factoryProvider = SingleInstanceProviders.wrap(ProviderFactoryHolder.factory);
    // Stored unwrapped; the offline rerouter draws only on the context, executor and dispatcher
    // inputs.
    this.tripleProvider =
        new OfflineRerouterFactory(
            this.contextProvider2,
            this.executorProvider2,
            this.dispatcherProvider);
    // Must be assigned before the route calculator, which takes lazyProvider as its last argument;
    // moving this line down would pass the field's previous value instead.
    this.lazyProvider =
        SharedProviders.sharedProvider;
    // Takes ten inputs; groupProvider, cacheProvider4, appConfig, syncProvider and billingProvider
    // are read nowhere else in this pass.
    this.bundleProvider3 = new RouteCalculatorFactoryProvider(this.contextProvider2,
        this.dispatcherProvider,
        this.billingProvider,
        this.groupProvider,
        this.cacheProvider4,
        this.executorProvider2,
        this.appConfig,
        this.queueProvider,
        this.syncProvider,
        this.lazyProvider);
    // The cast succeeds because bundleProvider3 was just assigned a
    // RouteCalculatorFactoryProvider; combinedProvider, factoryProvider and tripleProvider must
    // already be set above.
    RouteRequestFactoryProvider svc25 =
        new RouteRequestFactoryProvider(
            this.stateProvider,
            this.combinedProvider,
            this.factoryProvider,
            this.tripleProvider,
            (RouteCalculatorFactoryProvider) this.bundleProvider3,
            this.featureProvider2,
            this.rService,
            this.bannerSourceProvider,
            Bounds.INSTANCE,
            this.eventBusProvider);
    this.aggregateProvider = MemoizingProviders.wrap(svc25);
    // The route fetcher receives the memoized request factory, aggregateProvider, rather than
    // svc25 itself, so fetches go through that wrapper.
    this.aggregateHolder =
        new RouteFetcherProvider(
            this.aggregateProvider,
            this.roadAttributesProvider,
            this.contextProvider2,
            this.networkProvider);
    // Built before DirectionsContext because that constructor takes highlightProvider as its last
    // argument.
    this.highlightProvider =
        MemoizingProviders.wrap(new ScopedFactory(InvokerHolder.INSTANCE));
    DirectionsContext svc40 =
        new DirectionsContext(
            this.jobProvider,
            this.cacheProvider,
            this.orientationProvider,
            this.dispatcherProvider,
            this.highlightProvider);
    this.displayFormatter = MemoizingProviders.wrap(svc40);
    // The traffic incident service factory and ClientConfigProvider take the same pair of inputs,
    // cacheProvider3 and appProvider; each is stored raw and cast back when handed to its own
    // provider.
    TrafficIncidentServiceFactory svc44 =
        new TrafficIncidentServiceFactory(
            this.cacheProvider3,
            this.appProvider);
    this.headerProvider =
        svc44;
    TrafficIncidentServiceProvider svc47 =
        new TrafficIncidentServiceProvider(
            (TrafficIncidentServiceFactory) this.headerProvider);
    // PromptFactoryProvider later receives this wrapped form.
    this.trafficUpdaterProvider = SingleInstanceProviders.wrap(svc47);
    ClientConfigProvider acp2 =
        new ClientConfigProvider(
            this.cacheProvider3,
            this.appProvider);
    this.resolverHolder =
        acp2;
    RpcInvokerProvider rip2 =
        new RpcInvokerProvider(
            (ClientConfigProvider) this.resolverHolder);
    // Wiring receives this wrapped RPC invoker, not rip2 directly.
    this.rpcInvokerProvider = SingleInstanceProviders.wrap(rip2);
    SettingProviderX svc51 =
        new SettingProviderX(
            this.batteryProvider);
    this.analyticsFactoryProvider = MemoizingProviders.wrap(svc51);
    // Pairs the system clock with the memoized SettingProviderX result; IncidentStyleProvider
    // below consumes it.
    this.helperProvider =
        new SessionProvider(Clocks.SYSTEM, this.analyticsFactoryProvider);
    SettingProviderT str2 =
        new SettingProviderT(
            this.batteryProvider);
    this.contextAccessorProvider = MemoizingProviders.wrap(str2);
    ModelProvider memp3 =
        new ModelProvider(
            this.contextAccessorProvider);
    this.dispatcherHolder =
        memp3;
    // Depends on helperProvider, dispatcherHolder and legacyModesProvider, so it must follow both
    // settings branches; the cast holds because dispatcherHolder was just assigned a
    // ModelProvider.
    IncidentStyleProvider svc54 =
        new IncidentStyleProvider(
            this.helperProvider,
            (ModelProvider) this.dispatcherHolder,
            this.legacyModesProvider);
    this.schedulerHostProvider =
        svc54;
    // Gathers ten inputs covering dispatch, jobs, networking, RPC, incident style and navigation;
    // it reads rpcInvokerProvider and schedulerHostProvider from earlier in this pass, so it has
    // to come after both.
    Wiring svc46 =
        new Wiring(
            this.dispatcherProvider,
            this.jobProvider,
            this.networkProvider,
            this.handlerProvider,
            this.executorProvider2,
            this.rpcInvokerProvider,
            (IncidentStyleProvider) this.schedulerHostProvider,
            this.queueProvider,
            this.featureProvider2,
            this.navigatorSource);
    this.userSessionProvider =
        MemoizingProviders.wrap(svc46);
    // Needs both trafficUpdaterProvider and the memoized Wiring, so it cannot move above either of
    // them.
    PromptFactoryProvider svc56 =
        new PromptFactoryProvider(
            this.jobProvider,
            this.trafficUpdaterProvider,
            this.userSessionProvider);
    this.batchProvider =
        svc56;
    // Reads displayFormatter, the memoized DirectionsContext, so the directions branch must be
    // wired first.
    RelayProvider svc58 =
        new RelayProvider(
            this.displayFormatter);
    this.hintProvider = MemoizingProviders.wrap(svc58);
    // Its result is stored raw and no other binding in this pass reads it.
    AppServicesFactory svc50 =
        new AppServicesFactory(
            this.contextProvider2,
            this.dispatcherProvider,
            this.eventBusProvider2);
    this.viewStateHolder =
        svc50;
    // Stored raw and then cast back for SessionTrackerFactory, which pairs it with the timer and
    // threshold factories.
    TimestampCacheFactory svc61 =
        new TimestampCacheFactory(
            this.dispatcherProvider);
    this.viewHolderProvider =
        svc61;
    this.helperProvider2 =
        new SessionTrackerFactory(
            TimerHolder.factory, ThresholdConfigHolder.factory, (TimestampCacheFactory) this.viewHolderProvider);
    // Reuses stateProvider, the same input that the route request factory receives.
    this.themedBinderProvider =
        new SessionHolderFactory(SessionProviders.INSTANCE, this.stateProvider);
  }
}
