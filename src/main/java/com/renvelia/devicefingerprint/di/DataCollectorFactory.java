/*
 * Dagger factory producing the SensorCountProvider: get reads the Context and passes it to the
 * static provideSensorCountProvider, failing with a NullPointerException if that returns null.
 */
package com.renvelia.devicefingerprint.di;

import android.content.Context;

import javax.inject.Provider;

public final class DataCollectorFactory implements dagger.internal.Factory {
  public final DeviceFingerprintModule module;

  public final Provider<Context> contextProvider;

  public DataCollectorFactory(DeviceFingerprintModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Nothing is cached here; each call goes back to the module.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceFingerprintModule.provideSensorCountProvider(contextProvider.get()));
  }

  public static DataCollectorFactory create(DeviceFingerprintModule module,
      Provider<Context> contextProvider) {
    return new DataCollectorFactory(module, contextProvider);
  }
}
