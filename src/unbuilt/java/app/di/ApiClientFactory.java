package app.di;

import android.content.Context;

import device.DeviceService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for DeviceService built from a Context; the module decides whether one instance is shared.
 */
public final class ApiClientFactory implements Factory<DeviceService> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ApiClientFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static DeviceService provideInstance(ServiceModule module, Context context) {
    // A null from provideApiClient fails fast here instead of reaching callers.
    return Preconditions.checkNotNull(module.provideDeviceService(context));
  }

  public static ApiClientFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ApiClientFactory(module, contextProvider);
  }

  @Override
  public DeviceService get() {
    return provideInstance(module, contextProvider.get());
  }
}
