package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a WifiInfoCollector built from the Context, with a new instance on each get().
 */
public final class InstalledAppsFactory implements dagger.internal.Factory<WifiInfoCollector> {
  public final Provider<Context> contextProvider;

  public InstalledAppsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public WifiInfoCollector get() {
    return new WifiInfoCollector(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static InstalledAppsFactory create(Provider<Context> contextProvider) {
    return new InstalledAppsFactory(contextProvider);
  }
}
