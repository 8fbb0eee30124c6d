/*
 * Dagger factory that constructs a SensorCollector from the Context its provider supplies; each
 * get call reads the provider again and yields a new collector, and create only keeps the
 * provider.
 */
package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors;

import android.content.Context;

import javax.inject.Provider;

public final class MaxNetworkCollectorFactory implements dagger.internal.Factory {
  public final Provider<Context> contextProvider;

  public MaxNetworkCollectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new SensorCollector(contextProvider.get());
  }

  public static MaxNetworkCollectorFactory create(Provider<Context> contextProvider) {
    return new MaxNetworkCollectorFactory(contextProvider);
  }
}
