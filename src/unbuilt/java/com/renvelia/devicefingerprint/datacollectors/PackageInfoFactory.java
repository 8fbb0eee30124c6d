package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a MobileNetworkDataCollector built from the Context, with a new instance on each get().
 */
public final class PackageInfoFactory implements dagger.internal.Factory<MobileNetworkDataCollector> {
  public final Provider<Context> contextProvider;

  public PackageInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public MobileNetworkDataCollector get() {
    return new MobileNetworkDataCollector(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static PackageInfoFactory create(Provider<Context> contextProvider) {
    return new PackageInfoFactory(contextProvider);
  }
}
