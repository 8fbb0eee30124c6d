package com.renvelia.devicefingerprint.di;

import android.app.Application;

import javax.inject.Provider;

/**
 * The root of the Context chain: every Context-based factory above gets its Context through this
 * factory.
 */
public final class ContextFromApplicationFactory implements dagger.internal.Factory {
  public final DeviceFingerprintModule module;

  public final Provider<Application> applicationProvider;

  /**
   * The unchecked warning is suppressed because a raw dagger.internal.Factory is stored as Provider<Application>;
   * this only works if dagger.internal.Factory is a Provider.
   */
  @SuppressWarnings("unchecked")
  public ContextFromApplicationFactory(DeviceFingerprintModule module,
      dagger.internal.Factory applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // The Application is fetched lazily, on each get().
    return dagger.internal.Preconditions.checkNotNullFromProvides(DeviceFingerprintModule.provideContext(applicationProvider.get()));
  }

  public static ContextFromApplicationFactory create(DeviceFingerprintModule module,
      dagger.internal.Factory applicationProvider) {
    return new ContextFromApplicationFactory(module, applicationProvider);
  }
}
