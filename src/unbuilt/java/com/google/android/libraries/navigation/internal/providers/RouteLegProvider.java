/*
 * Provider that takes a pair from a CheckedPairProvider and returns the pair's routeLeg component.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.factory.Checks;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.routeproto2.RouteLeg;

public final class RouteLegProvider implements Provider2 {
  private final ProviderComponent component;
  private final ConfigSource configSource;
  public RouteLegProvider(ProviderComponent component, ConfigSource configSource) {
     this.component = component;
     this.configSource = configSource;
  }
  public final Object get() {
    // configSource must be a CheckedPairProvider at runtime. The pair is fetched again on each get
    // before routeLeg is read, and the leg is checked before it is returned.
    RouteLeg obj = ((CheckedPairProvider) this.configSource).get().routeLeg();
    Checks.checkNotNullProvided(obj);
    return obj;
  }
}
