package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a MemoryStorageCollector built from the Context, with a new instance on each get().
 */
public final class SensorInfoFactory implements dagger.internal.Factory<MemoryStorageCollector> {
  public final Provider<Context> contextProvider;

  public SensorInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MemoryStorageCollector get() {
    return new MemoryStorageCollector(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static SensorInfoFactory create(Provider<Context> contextProvider) {
    return new SensorInfoFactory(contextProvider);
  }
}
