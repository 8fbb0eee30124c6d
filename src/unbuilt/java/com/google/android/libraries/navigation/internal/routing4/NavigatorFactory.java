/*
 * Builds a Settings2 from injected ConfigSource providers. The constructor only stores the
 * providers, and each get() call resolves them in a fixed order, wraps three of them with
 * LazyProviders.lazy, creates a new RouteAlternatives and passes the results to the Settings2
 * constructor. Most providers are read through ConfigSource.get(), but several are first cast to
 * more specific provider types. The objects injected in those slots must really have those types,
 * or get() fails with a ClassCastException.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.geo.navcore.guidance.impl.RouteGuidanceListener;
import com.google.android.libraries.navigation.internal.alternates.RouteAlternatives;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.configproviders.GuiderConfigProvider;
import com.google.android.libraries.navigation.internal.db.SessionListener;
import com.google.android.libraries.navigation.internal.dispatch.EventDispatcher;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.executors.BackgroundExecutorProvider;
import com.google.android.libraries.navigation.internal.guidanceconfig.GuiderConfig;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.injectutil.LazyProviders;
import com.google.android.libraries.navigation.internal.injectutil.Provider2;
import com.google.android.libraries.navigation.internal.injectutil.ProviderHolder;
import com.google.android.libraries.navigation.internal.lazy.LazyValue;
import com.google.android.libraries.navigation.internal.kr.MetricsFactory;
import com.google.android.libraries.navigation.internal.navcontext.NavigationContext;
import com.google.android.libraries.navigation.internal.navlog.DelegatingDispatcher;
import com.google.android.libraries.navigation.internal.navlog.Routes;
import com.google.android.libraries.navigation.internal.projected.ProjectedModeController;
import com.google.android.libraries.navigation.internal.directions3.RouteFetcher;
import com.google.android.libraries.navigation.internal.directions3.RouteFetcherProvider;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.startup.StartupFactory;
import com.google.android.libraries.navigation.internal.state.StateProvider;
import com.google.android.libraries.navigation.internal.clock.Clock;

import android.app.Application;

/**
 * Acts as a Provider2 whose get() returns a new Settings2 on each call; no instance field changes
 * after construction, so nothing built here is cached between calls.
 */
public final class NavigatorFactory implements Provider2 {
   /**
    * Must be a ProviderHolder: get() reads its instance field directly and casts it to Application
    * instead of calling get().
    */
   private final ConfigSource applicationProvider;
   private final ConfigSource discardedLazyProvider;
   /**
    * Not resolved with get(): it is wrapped by LazyProviders.lazy, and that LazyValue is what
    * Settings2 receives.
    */
   private final ConfigSource lazyProvider;
   private final ConfigSource navigationContextProvider;
   /**
    * Must be a MetricsFactory, because get() casts it to that type before calling get() on it.
    */
   private final ConfigSource metricsFactoryProvider;
   private final ConfigSource clockProvider;
   private final ConfigSource eventBusProvider;
   private final ConfigSource routeGuidanceListenerProvider;
   private final ConfigSource sessionListenerProvider;
   private final ConfigSource simulatedDriveControllerProvider;
   /**
    * Must be a GuiderConfigProvider; get() casts it to obtain the GuiderConfig passed to
    * Settings2.
    */
   private final ConfigSource guiderConfigProvider;
   /**
    * Must be a StartupFactory, since get() casts it and calls provide() while building each
    * Settings2.
    */
   private final ConfigSource startupFactoryProvider;
   private final ConfigSource projectedModeControllerProvider;
   private final ConfigSource dispatcherProvider;
   private final ConfigSource unusedProvider;
   /**
    * Must be a RouteFetcherProvider, which get() casts it to before asking for the RouteFetcher.
    */
   private final ConfigSource routeFetcherProvider;
   private final ConfigSource locationMapHelperProvider;
   private final ConfigSource themeProvider;
   private final ConfigSource navigationHelperProvider;
   private final ConfigSource settingsStoreProvider;
   private final ConfigSource valueCacheProvider;
   private final ConfigSource eventDispatcherProvider;
   private final ConfigSource extrasProvider;
   /**
    * Must be a StateProvider; the Executor2 it returns is handed to Settings2 in the state
    * executor position.
    */
   private final ConfigSource stateProvider;
   /**
    * Like lazyProvider, this is wrapped by LazyProviders.lazy rather than resolved, and the
    * LazyValue goes to Settings2.
    */
   private final ConfigSource secondLazyProvider;
   private final ConfigSource routesProvider;
   /**
    * Must be a BackgroundExecutorProvider, which supplies the second Executor2 passed as the last
    * Settings2 argument.
    */
   private final ConfigSource backgroundExecutorProvider;

   /**
    * Stores every provider without calling any of them, so nothing is resolved until get() runs.
    * All parameters share the ConfigSource type, so the compiler cannot catch two arguments passed
    * in swapped positions. Callers must keep this exact order, or a provider lands in a slot whose
    * cast in get() fails or whose value reaches the wrong Settings2 parameter.
    */
   public NavigatorFactory(
      ConfigSource applicationProvider,
      ConfigSource discardedLazyProvider,
      ConfigSource lazyProvider,
      ConfigSource navigationContextProvider,
      ConfigSource metricsFactoryProvider,
      ConfigSource clockProvider,
      ConfigSource eventBusProvider,
      ConfigSource routeGuidanceListenerProvider,
      ConfigSource sessionListenerProvider,
      ConfigSource simulatedDriveControllerProvider,
      ConfigSource guiderConfigProvider,
      ConfigSource startupFactoryProvider,
      ConfigSource projectedModeControllerProvider,
      ConfigSource dispatcherProvider,
      ConfigSource unusedProvider,
      ConfigSource routeFetcherProvider,
      ConfigSource locationMapHelperProvider,
      ConfigSource themeProvider,
      ConfigSource navigationHelperProvider,
      ConfigSource settingsStoreProvider,
      ConfigSource valueCacheProvider,
      ConfigSource eventDispatcherProvider,
      ConfigSource extrasProvider,
      ConfigSource stateProvider,
      ConfigSource secondLazyProvider,
      ConfigSource routesProvider,
      ConfigSource backgroundExecutorProvider
   ) {
      this.applicationProvider = applicationProvider;
      this.discardedLazyProvider = discardedLazyProvider;
      this.lazyProvider = lazyProvider;
      this.navigationContextProvider = navigationContextProvider;
      this.metricsFactoryProvider = metricsFactoryProvider;
      this.clockProvider = clockProvider;
      this.eventBusProvider = eventBusProvider;
      this.routeGuidanceListenerProvider = routeGuidanceListenerProvider;
      this.sessionListenerProvider = sessionListenerProvider;
      this.simulatedDriveControllerProvider = simulatedDriveControllerProvider;
      this.guiderConfigProvider = guiderConfigProvider;
      this.startupFactoryProvider = startupFactoryProvider;
      this.projectedModeControllerProvider = projectedModeControllerProvider;
      this.dispatcherProvider = dispatcherProvider;
      this.unusedProvider = unusedProvider;
      this.routeFetcherProvider = routeFetcherProvider;
      this.locationMapHelperProvider = locationMapHelperProvider;
      this.themeProvider = themeProvider;
      this.navigationHelperProvider = navigationHelperProvider;
      this.settingsStoreProvider = settingsStoreProvider;
      this.valueCacheProvider = valueCacheProvider;
      this.eventDispatcherProvider = eventDispatcherProvider;
      this.extrasProvider = extrasProvider;
      this.stateProvider = stateProvider;
      this.secondLazyProvider = secondLazyProvider;
      this.routesProvider = routesProvider;
      this.backgroundExecutorProvider = backgroundExecutorProvider;
   }

   @Override
   public final Object get() {
      // Reads the held instance directly, bypassing get(); if that field is null, the cast
      // succeeds and null reaches Settings2 unchanged.
      Application application = (Application)((ProviderHolder)this.applicationProvider).instance;
      LazyProviders.lazy(this.discardedLazyProvider);
      // Settings2 receives this LazyValue wrapper in its second position instead of a resolved
      // object.
      LazyValue lazyValue = LazyProviders.lazy(this.lazyProvider);
      NavigationContext navigationContext = (NavigationContext)this.navigationContextProvider.get();
      ((MetricsFactory)this.metricsFactoryProvider).get();
      Clock clock = (Clock)this.clockProvider.get();
      EventBus eventBus = (EventBus)this.eventBusProvider.get();
      RouteGuidanceListener routeGuidanceListener = (RouteGuidanceListener)this.routeGuidanceListenerProvider.get();
      SessionListener sessionListener = (SessionListener)this.sessionListenerProvider.get();
      // Plain providers like this one are cast to the concrete type Settings2 expects, so a
      // provider returning another type fails here rather than inside Settings2.
      SimulatedDriveController simulatedDriveController = (SimulatedDriveController)this.simulatedDriveControllerProvider.get();
      GuiderConfig guiderConfig = ((GuiderConfigProvider)this.guiderConfigProvider).get();
      ((StartupFactory)this.startupFactoryProvider).provide();
      ProjectedModeController projectedModeController = (ProjectedModeController)this.projectedModeControllerProvider.get();
      DelegatingDispatcher dispatcher = (DelegatingDispatcher)this.dispatcherProvider.get();
      // Created directly rather than injected, so every Settings2 built by this factory gets its
      // own RouteAlternatives instead of sharing one.
      RouteAlternatives alternatives = new RouteAlternatives();
      // Obtained through the concrete RouteFetcherProvider type rather than the generic
      // ConfigSource.get().
      RouteFetcher routeFetcher = ((RouteFetcherProvider)this.routeFetcherProvider).get();
      LocationMapHelper locationMapHelper = (LocationMapHelper)this.locationMapHelperProvider.get();
      Theme theme = (Theme)this.themeProvider.get();
      NavigationHelper navigationHelper = (NavigationHelper)this.navigationHelperProvider.get();
      SettingsStore settingsStore = (SettingsStore)this.settingsStoreProvider.get();
      ValueCache valueCache = (ValueCache)this.valueCacheProvider.get();
      EventDispatcher eventDispatcher = (EventDispatcher)this.eventDispatcherProvider.get();
      Extras extras = (Extras)this.extrasProvider.get();
      // The state Executor2 and the background Executor2 come from two different provider types
      // and fill two separate Settings2 parameters.
      Executor2 stateExecutor = ((StateProvider)this.stateProvider).get();
      LazyValue secondLazyValue = LazyProviders.lazy(this.secondLazyProvider);
      Routes routes = (Routes)this.routesProvider.get();
      Executor2 backgroundExecutor = ((BackgroundExecutorProvider)this.backgroundExecutorProvider).get();
      // Argument order must match the Settings2 constructor; the tenth position always receives a
      // literal null from this factory rather than a provided value.
      return new Settings2(
         application,
         lazyValue,
         navigationContext,
         clock,
         eventBus,
         routeGuidanceListener,
         sessionListener,
         simulatedDriveController,
         guiderConfig,
         null,
         projectedModeController,
         dispatcher,
         alternatives,
         routeFetcher,
         locationMapHelper,
         theme,
         navigationHelper,
         settingsStore,
         valueCache,
         eventDispatcher,
         extras,
         stateExecutor,
         secondLazyValue,
         routes,
         backgroundExecutor
      );
   }
}
