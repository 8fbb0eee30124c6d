/*
 * Builds a new RouteRequestFactory on each a() call from its providers. The field names do not
 * match what they supply. fetcherProvider yields the RouteEngine and engineProvider the
 * RouteCalculatorFactory. clockProvider yields the SettingsStore, featureProvider the
 * TrafficSource, cacheProvider the route request builder factory and configProvider the callback
 * provider. Several providers are cast to concrete provider classes, so a different binding throws
 * ClassCastException at build time.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.environment.ConfirmationRequirementFactory;
import com.google.android.libraries.navigation.internal.aes.e_2;
import com.google.android.libraries.navigation.internal.aes.f_2;
import com.google.android.libraries.navigation.internal.afp.a_2;
import com.google.android.libraries.navigation.internal.callbacks.CallbackProvider;
import com.google.android.libraries.navigation.internal.callbacks.CallbackProviderFactory;
import com.google.android.libraries.navigation.internal.confirmation.ConfirmationRequirement;
import com.google.android.libraries.navigation.internal.engine.RouteEngine;
import com.google.android.libraries.navigation.internal.engine.RouteEngineProvider;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.avoidance.RouteRequestBuilderFactory;
import com.google.android.libraries.navigation.internal.avoidance.RouteRequestBuilderFactoryProvider;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.traffic.TrafficSource;
import com.google.android.libraries.navigation.internal.trafficsources.TrafficSourceProvider;

public final class RouteRequestFactoryProvider implements f_2 {
  private final a_2 sessionProvider;
  private final a_2 userProvider;
  private final a_2 storageProvider;
  private final a_2 fetcherProvider;
  private final a_2 engineProvider;
  private final a_2 clockProvider;
  private final a_2 featureProvider;
  private final a_2 cacheProvider;
  private final a_2 loggerProvider;
  private final a_2 configProvider;

  public RouteRequestFactoryProvider(
          a_2 sessionProvider,
          a_2 userProvider,
          a_2 storageProvider,
          a_2 fetcherProvider,
          a_2 engineProvider,
          a_2 clockProvider,
          a_2 featureProvider,
          a_2 cacheProvider,
          a_2 loggerProvider,
          a_2 configProvider) {
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.storageProvider = storageProvider;
    this.fetcherProvider = fetcherProvider;
    this.engineProvider = engineProvider;
    this.clockProvider = clockProvider;
    this.featureProvider = featureProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.configProvider = configProvider;
  }

  @Override
  public final Object a() {
    FullListener session = (FullListener) sessionProvider.a();
    // These two wrapped providers become RouteRequestFactory's primary and fallback route provider
    // sources, in this order. computeRoutes relies on this order.
    com.google.android.libraries.navigation.internal.aep.a_2 userContext = e_2.c(userProvider);
    com.google.android.libraries.navigation.internal.aep.a_2 storageContext = e_2.c(storageProvider);
    // The field named fetcherProvider is the one cast to RouteEngineProvider; the field named
    // engineProvider is used on the next lines for the calculator factory.
    RouteEngineProvider engineProvider = (RouteEngineProvider) fetcherProvider;
    RouteEngine routeEngine = engineProvider.a();
    RouteCalculatorFactoryProvider factoryProvider = (RouteCalculatorFactoryProvider) this.engineProvider;
    RouteCalculatorFactory policy = factoryProvider.a();
    // The SettingsStore comes from clockProvider. The factory's constructor reads its traffic flag
    // once from this store.
    SettingsStore settings = (SettingsStore) clockProvider.a();
    TrafficSourceProvider sourceProvider = (TrafficSourceProvider) featureProvider;
    TrafficSource trafficSource = sourceProvider.a();
    RouteRequestBuilderFactoryProvider builderFactoryProvider = (RouteRequestBuilderFactoryProvider) cacheProvider;
    RouteRequestBuilderFactory factory = builderFactoryProvider.a();
    // The confirmation requirement comes from a static factory call, not from an injected
    // provider.
    ConfirmationRequirement confirmation = ConfirmationRequirementFactory.create();
    CallbackProviderFactory callbackFactory = (CallbackProviderFactory) this.configProvider;
    CallbackProvider callbackProvider = callbackFactory.a();
    return new RouteRequestFactory(session, userContext, storageContext, routeEngine, policy, settings, trafficSource, factory, confirmation, callbackProvider);
  }
}
