package com.renvelia.devicefingerprint.di;

import android.app.Application;

import javax.inject.Provider;

/**
 * The root of the Context chain: every Context-based factory above gets its Context through this
 * factory.
 */
public final class ContextFromApplicationFactory implements wy.b_2 {
  public final DeviceFingerprintModule module;

  public final Provider<Application> applicationProvider;

  /**
   * The unchecked warning is suppressed because a raw wy.b_2 is stored as Provider<Application>;
   * this only works if wy.b_2 is a Provider.
   */
  @SuppressWarnings("unchecked")
  public ContextFromApplicationFactory(DeviceFingerprintModule module,
      wy.b_2 applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Object get() {
    // The Application is fetched lazily, on each get().
    return wy.d_2.e(DeviceFingerprintModule.provideContext(applicationProvider.get()));
  }

  public static ContextFromApplicationFactory create(DeviceFingerprintModule module,
      wy.b_2 applicationProvider) {
    return new ContextFromApplicationFactory(module, applicationProvider);
  }
}
