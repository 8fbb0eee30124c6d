/*
 * Factory that builds a new RouteFetcher2 on each call to a(), taking each dependency from its
 * provider at that moment. Settings and styling config come from calling a() on their providers.
 * The request-builder factory and the region provider come from providers that are cast to their
 * concrete provider types. The route state fetcher comes from BoundsValue, not from a stored
 * provider. The connectivity supplier is obtained by passing the gateway provider to e_2.c.
 */
package com.google.android.libraries.navigation.internal.directions3;

import com.google.android.libraries.navigation.environment.BoundsValue;
import com.google.android.libraries.navigation.internal.guidance4.RouteStateFetcher;
import com.google.android.libraries.navigation.internal.vv.RegionProvider;
import com.google.android.libraries.navigation.internal.vv.RegionProviderFactory;
import com.google.android.libraries.navigation.internal.requestbuilder.RouteRequestBuilderFactory;
import com.google.android.libraries.navigation.internal.avoidance.RouteRequestBuilderFactoryProvider;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.styling.StylingConfig;

/** Creates {@link RouteFetcher2} instances from their dependency providers. */
public final class RouteFetcherFactory implements com.google.android.libraries.navigation.internal.aes.f_2 {
  private final com.google.android.libraries.navigation.internal.afp.a_2 configProvider;
  private final com.google.android.libraries.navigation.internal.afp.a_2 routeProviderFactory;
  private final com.google.android.libraries.navigation.internal.afp.a_2 locationFactory;
  private final com.google.android.libraries.navigation.internal.afp.a_2 cacheFactory;
  private final com.google.android.libraries.navigation.internal.afp.a_2 gatewayFactory;
  private final com.google.android.libraries.navigation.internal.afp.a_2 timeSourceFactory;

  public RouteFetcherFactory(
      final com.google.android.libraries.navigation.internal.afp.a_2 configProvider,
      final com.google.android.libraries.navigation.internal.afp.a_2 routeProviderFactory,
      final com.google.android.libraries.navigation.internal.afp.a_2 locationFactory,
      final com.google.android.libraries.navigation.internal.afp.a_2 cacheFactory,
      final com.google.android.libraries.navigation.internal.afp.a_2 gatewayFactory,
      final com.google.android.libraries.navigation.internal.afp.a_2 timeSourceFactory) {
    this.configProvider = configProvider;
    this.routeProviderFactory = routeProviderFactory;
    this.locationFactory = locationFactory;
    this.cacheFactory = cacheFactory;
    this.gatewayFactory = gatewayFactory;
    this.timeSourceFactory = timeSourceFactory;
  }

  @Override
  public final Object a() {
    SettingsStore config = (SettingsStore) configProvider
        .a();
    // This provider is itself cast to RouteRequestBuilderFactoryProvider rather than being asked
    // for a value first.
    RouteRequestBuilderFactory routeProvider =
        ((RouteRequestBuilderFactoryProvider) routeProviderFactory).a();
    RouteStateFetcher
        routeFetcher = BoundsValue.routeStateFetcher();
    StylingConfig trafficTracker = (StylingConfig) this.cacheFactory
        .a();
    // The gateway provider is passed whole and is not called here; RouteFetcher2 later casts its
    // a() result to ConnectivityStatus on each fetch.
    com.google.android.libraries.navigation.internal.aep.a_2 settingsSupplier =
        com.google.android.libraries.navigation.internal.aes.e_2.c(this.gatewayFactory);
    RegionProvider timeSource =
        ((RegionProviderFactory) this.timeSourceFactory).a();
    return new RouteFetcher2(config, routeProvider, routeFetcher, trafficTracker,
        settingsSupplier, timeSource);
  }
}
