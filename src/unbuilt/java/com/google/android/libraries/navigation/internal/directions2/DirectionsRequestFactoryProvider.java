/*
 * Supplies a DirectionsRequestFactory through the Provider2 interface. The constructor keeps the
 * nine sources as given, and each get call builds a new factory from them. Only the settings
 * source is passed through ProviderFactory.wrap; the others go in unchanged. The null checks
 * happen in the factory's constructor, so a missing required source is reported when get is
 * called, not when this provider is built.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.config.ConfigSource;
import com.google.android.libraries.navigation.internal.factories.Provider2;
import com.google.android.libraries.navigation.internal.factories.ProviderFactory;
import com.google.android.libraries.navigation.internal.factories.ProviderWrapper;

public final class DirectionsRequestFactoryProvider implements Provider2 {

  private final ConfigSource applicationProvider;
  private final ConfigSource routeServiceProvider;
  private final ConfigSource locationSourceProvider;
  private final ConfigSource schedulerProvider;
  private final ConfigSource routeParamsProvider;
  private final ConfigSource timeSourceProvider;
  private final ConfigSource eventBusProvider;
  private final ConfigSource subscriptionProvider;
  private final ConfigSource settingsProvider;

  public DirectionsRequestFactoryProvider(
      ConfigSource applicationProvider,
      ConfigSource routeServiceProvider,
      ConfigSource locationSourceProvider,
      ConfigSource schedulerProvider,
      ConfigSource routeParamsProvider,
      ConfigSource timeSourceProvider,
      ConfigSource eventBusProvider,
      ConfigSource subscriptionProvider,
      ConfigSource settingsProvider) {
    this.applicationProvider = applicationProvider;
    this.routeServiceProvider = routeServiceProvider;
    this.locationSourceProvider = locationSourceProvider;
    this.schedulerProvider = schedulerProvider;
    this.routeParamsProvider = routeParamsProvider;
    this.timeSourceProvider = timeSourceProvider;
    this.eventBusProvider = eventBusProvider;
    this.subscriptionProvider = subscriptionProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public final DirectionsRequestFactory get() {
    ProviderWrapper wrappedSettingsProvider =
        ProviderFactory.wrap(settingsProvider);

    return new DirectionsRequestFactory(
        applicationProvider,
        routeServiceProvider,
        locationSourceProvider,
        schedulerProvider,
        routeParamsProvider,
        timeSourceProvider,
        eventBusProvider,
        subscriptionProvider,
        wrappedSettingsProvider);
  }
}
