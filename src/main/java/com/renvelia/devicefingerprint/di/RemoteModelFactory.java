/*
 * Dagger factory yielding an AppInfoProvider: get takes the current Context from its provider and
 * passes it to the static provideAppInfoProvider, rejecting a null result with a
 * NullPointerException.
 */
package com.renvelia.devicefingerprint.di;

import android.content.Context;

import javax.inject.Provider;

public final class RemoteModelFactory implements dagger.internal.Factory {
  public final DeviceFingerprintModule module;

  public final Provider<Context> contextProvider;

  public RemoteModelFactory(DeviceFingerprintModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // Each call builds afresh; DeviceFingerprintComponent wraps this factory in DoubleCheck so it
    // runs once per component.
    return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceFingerprintModule.provideAppInfoProvider(contextProvider.get()));
  }

  public static RemoteModelFactory create(DeviceFingerprintModule module,
      Provider<Context> contextProvider) {
    return new RemoteModelFactory(module, contextProvider);
  }
}
