/*
 * Dagger factory for the IO coroutine dispatcher, returned from the static
 * provideCoroutineDispatcher with a null check; both component classes wrap it in DoubleCheck to
 * share one dispatcher.
 */
package com.renvelia.devicefingerprint.di;

public final class UseCaseFactory implements dagger.internal.Factory {
  public final DeviceFingerprintModule module;

  public UseCaseFactory(DeviceFingerprintModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceFingerprintModule.provideCoroutineDispatcher());
  }

  public static UseCaseFactory create(DeviceFingerprintModule module) {
    return new UseCaseFactory(module);
  }
}
