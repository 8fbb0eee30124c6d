package com.renvelia.devicefingerprint.di;

import android.content.Context;

import javax.inject.Provider;

/**
 * Supplies the AppInfoReader; module is stored but get() uses only the static provider method.
 */
public final class BaseComponentFactory implements dagger.internal.Factory {
  public final DeviceFingerprintModule module;

  public final Provider<Context> contextProvider;

  public BaseComponentFactory(DeviceFingerprintModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Preconditions.checkNotNullFromProvides wraps the module's result for the caller; a new reader is made per call unless the
    // factory is wrapped.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceFingerprintModule.provideAppInfoReader(contextProvider.get()));
  }

  public static BaseComponentFactory create(DeviceFingerprintModule module,
      Provider<Context> contextProvider) {
    return new BaseComponentFactory(module, contextProvider);
  }
}
