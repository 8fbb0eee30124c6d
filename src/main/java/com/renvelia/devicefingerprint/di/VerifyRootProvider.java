/*
 * Supplies a VerifyRoot: each get takes a Context from the injected provider and passes it to the
 * static DeviceFingerprintModule.provideVerifyRoot, with checkNotNull turning a null result into
 * an immediate exception.
 */
package com.renvelia.devicefingerprint.di;

import android.content.Context;

import com.renvelia.checkRoot.VerifyRoot;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyRootProvider implements Factory {
  public final DeviceFingerprintModule module;
  public final Provider<Context> contextProvider;

  public VerifyRootProvider(DeviceFingerprintModule deviceFingerprintModule, Provider<Context> provider) {
    this.module = deviceFingerprintModule;
    this.contextProvider = provider;
  }

  public static VerifyRootProvider create(DeviceFingerprintModule deviceFingerprintModule, Provider<Context> provider) {
    return new VerifyRootProvider(deviceFingerprintModule, provider);
  }

  @Override
  public final Object get() {
    // The Context is fetched on each get call, and nothing is cached here.
    Context context = this.contextProvider.get();
    return (VerifyRoot) Preconditions.checkNotNull(DeviceFingerprintModule.provideVerifyRoot(context));
  }
}
