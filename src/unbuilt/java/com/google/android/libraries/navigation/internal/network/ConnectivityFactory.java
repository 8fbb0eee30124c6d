/*
 * Builds a fresh RetryPolicy each time get is called. It reads the current ConnectionState from
 * the source on every call, so each policy reflects the state at the moment it is created.
 */
package com.google.android.libraries.navigation.internal.network;

import com.google.android.libraries.navigation.internal.connectivity.ConnectionState;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.source.ConfigSource;

/**
 * Creates a {@code RetryPolicy} from a {@code ConnectionState}.
 */
public final class ConnectivityFactory implements Provider {

  private final ConfigSource connectionStateSource;

  public ConnectivityFactory(ConfigSource connectionStateSource) {
    this.connectionStateSource = connectionStateSource;
  }

  @Override
  public Object get() {
    // The source must yield a ConnectionState; any other value fails here with ClassCastException.
    final ConnectionState connectionState = (ConnectionState) this.connectionStateSource.get();

    return new RetryPolicy(connectionState);
  }
}
