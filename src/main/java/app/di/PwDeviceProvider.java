package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import messaging.PwDevice;

/**
 * Unscoped factory: every get() calls the module again; DataComponentImpl wraps it in DoubleCheck
 * to cache.
 */
public final class PwDeviceProvider implements Factory<PwDevice> {
  private final NetworkModule module;

  public PwDeviceProvider(NetworkModule module) {
    this.module = module;
  }

  public static PwDeviceProvider create(NetworkModule module) {
    return new PwDeviceProvider(module);
  }

  public static PwDevice providePwDevice(NetworkModule module) {
    // A null module result throws here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(module.provideRetryPolicy());
  }

  @Override
  public PwDevice get() {
    return providePwDevice(module);
  }
}
