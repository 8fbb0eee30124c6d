/*
 * Resolves the clock and event bus on every get call and returns a new GeoCookieProvider over
 * them. Nothing is cached, and each provider registers its own listeners on the bus at first use,
 * so every instance built tracks locations separately.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;

public final class GeoCookieProviderFactory implements Provider2 {
  private final ConfigSource configProvider;
  private final ConfigSource busProvider;

  public GeoCookieProviderFactory(ConfigSource clock, ConfigSource bus) {
    this.configProvider = clock;
    this.busProvider = bus;
  }

  @Override
  public Object get() {
    Clock clock = (Clock) configProvider.get();
    EventBus bus = (EventBus) busProvider.get();

    return new GeoCookieProvider(clock, bus);
  }
}
