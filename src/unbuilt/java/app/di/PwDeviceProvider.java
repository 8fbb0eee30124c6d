package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Unscoped factory: every get() calls the module again; DataComponentImpl wraps it in DoubleCheck
 * to cache.
 */
public final class PwDeviceProvider implements Factory<app.network.RetryInterceptor> {
  private final NetworkModule module;

  public PwDeviceProvider(NetworkModule module) {
    this.module = module;
  }

  public static PwDeviceProvider create(NetworkModule module) {
    return new PwDeviceProvider(module);
  }

  public static app.network.RetryInterceptor providePwDevice(NetworkModule module) {
    // A null module result throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(module.provideRetryPolicy());
  }

  @Override
  public app.network.RetryInterceptor get() {
    return providePwDevice(module);
  }
}
