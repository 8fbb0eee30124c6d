/*
 * Creates a NetworkStatusImpl over the context source wrapped by Providers.lazy. The context
 * source is not read when get is called.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.inject.Providers;
import com.google.android.libraries.navigation.internal.source.ConfigSource;

public final class NetworkStatusFactory implements Provider {

  private final ConfigSource contextSource;

  public NetworkStatusFactory(ConfigSource contextSource) {
    this.contextSource = contextSource;
  }

  @Override
  public Object get() {
    return new NetworkStatusImpl(Providers.lazy(this.contextSource));
  }
}
