/*
 * Provider that builds a new StyleProvider on every get from the current values of its layer cache
 * and client config sources.
 */
package com.google.android.libraries.navigation.internal.stylesource;

import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.labellayer.LabelLayerFactory;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.stylecollection.ClientConfig;

/** Creates style providers. */
public final class StyleProviderFactory implements Provider2 {

  private final ConfigSource cacheSupplier;
  private final ConfigSource configSupplier;

  public StyleProviderFactory(
          ConfigSource b,
          ConfigSource c) {
    cacheSupplier = b;
    configSupplier = c;
  }

  @Override
  public final Object get() {
    // Both sources are read per call, so each provider reflects whatever they return at that
    // moment.
    LabelLayerFactory layerCache = (LabelLayerFactory) cacheSupplier.get();
    ClientConfig config = (ClientConfig) configSupplier.get();
    return new StyleProvider(layerCache, config);
  }
}
