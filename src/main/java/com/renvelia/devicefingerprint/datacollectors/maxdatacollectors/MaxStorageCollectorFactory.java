/*
 * Dagger factory that builds an InstalledAppsCollector from its provider's Context; every get call
 * reads the provider and constructs a new collector, while create just records the provider for
 * later.
 */
package com.renvelia.devicefingerprint.datacollectors.maxdatacollectors;

import android.content.Context;

import javax.inject.Provider;

public final class MaxStorageCollectorFactory implements dagger.internal.Factory {
  public final Provider<Context> contextProvider;

  public MaxStorageCollectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return new InstalledAppsCollector(contextProvider.get());
  }

  public static MaxStorageCollectorFactory create(Provider<Context> contextProvider) {
    return new MaxStorageCollectorFactory(contextProvider);
  }
}
