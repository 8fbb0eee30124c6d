/*
 * Supplies a BatteryInfoCollector built from the Context. get() fetches the context anew and
 * constructs a new collector on every call, and create() only wraps the constructor.
 */
package com.renvelia.devicefingerprint.datacollectors;

import android.content.Context;

import javax.inject.Provider;

public final class BatteryInfoFactory implements dagger.internal.Factory<BatteryInfoCollector> {
  public final Provider<Context> contextProvider;

  public BatteryInfoFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BatteryInfoCollector get() {
    return new BatteryInfoCollector(contextProvider.get());
  }

  public static BatteryInfoFactory create(Provider<Context> contextProvider) {
    return new BatteryInfoFactory(contextProvider);
  }
}
