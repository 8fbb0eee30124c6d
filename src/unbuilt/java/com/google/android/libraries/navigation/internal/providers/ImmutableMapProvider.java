/*
 * Provider that builds a one-entry ImmutableMap. Its key is ResponseStatus.GMM_VECTOR_BASE, and
 * its value is the injected tile source converted by TileSourceConverter.
 */
package com.google.android.libraries.navigation.internal.providers;

import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.conversion.TileSourceConverter;
import com.google.android.libraries.navigation.internal.factory.Checks;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.inject.ConfigSource;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.tiles.TileSource;

public final class ImmutableMapProvider implements Provider2 {
  private final ProviderComponent component;
  private final ConfigSource source;
  public ImmutableMapProvider(ProviderComponent component, ConfigSource source) {
     this.component = component;
     this.source = source;
  }
  public final Object get() {
    // source must be an UnwrappedValueProvider, whose typed get returns the TileSource directly. A
    // new map is built from a new get on every call.
    TileSource tileSource = ((UnwrappedValueProvider) this.source).get();
    ImmutableMap obj = ImmutableMap.of(ResponseStatus.GMM_VECTOR_BASE, TileSourceConverter.convert(tileSource));
    Checks.checkNotNullProvided(obj);
    return obj;
  }
}
