package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Builds a LocationInfoProvider from the Context and asks the provider again on each get().
 */
public final class CpuInfoFactory implements dagger.internal.Factory<LocationInfoProvider> {
  public final Provider<Context> contextProvider;

  public CpuInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationInfoProvider get() {
    return new LocationInfoProvider(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static CpuInfoFactory create(Provider<Context> contextProvider) {
    return new CpuInfoFactory(contextProvider);
  }
}
