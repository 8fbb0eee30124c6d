package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

/**
 * Produces a BatteryInfoProvider built from the Context, with a new instance on each get().
 */
public final class HardwareInfoFactory implements dagger.internal.Factory<BatteryInfoProvider> {
  public final Provider<Context> contextProvider;

  public HardwareInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BatteryInfoProvider get() {
    return new BatteryInfoProvider(contextProvider.get());
  }

  /**
   * Only wraps the provider. Nothing is resolved here.
   */
  public static HardwareInfoFactory create(Provider<Context> contextProvider) {
    return new HardwareInfoFactory(contextProvider);
  }
}
