package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a NetworkStateCollector from the Context. A new instance is created on every get().
 */
public final class NetworkStateFactory implements dagger.internal.Factory<NetworkStateCollector> {
  public final Provider<Context> contextProvider;

  public NetworkStateFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkStateCollector get() {
    return new NetworkStateCollector(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static NetworkStateFactory create(Provider<Context> contextProvider) {
    return new NetworkStateFactory(contextProvider);
  }
}
