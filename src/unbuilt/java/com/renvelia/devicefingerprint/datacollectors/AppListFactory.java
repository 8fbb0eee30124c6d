package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a DeviceIdProvider built from the Context, with a new instance on each get().
 */
public final class AppListFactory implements dagger.internal.Factory<DeviceIdProvider> {
  public final Provider<Context> contextProvider;

  public AppListFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceIdProvider get() {
    return new DeviceIdProvider(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static AppListFactory create(Provider<Context> contextProvider) {
    return new AppListFactory(contextProvider);
  }
}
