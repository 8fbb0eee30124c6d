package app.di;

import remote.RemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the RemoteService; every get() delegates to the module.
 */
public final class ProvideAnalyticsFactory implements Factory<RemoteService> {
  private final ServiceModule module;

  public ProvideAnalyticsFactory(ServiceModule module) {
    this.module = module;
  }

  public static ProvideAnalyticsFactory create(ServiceModule module) {
    return new ProvideAnalyticsFactory(module);
  }

  public static RemoteService provideInstance(ServiceModule module) {
    // Fails fast if the module returns null.
    return Preconditions.checkNotNull(module.provideRemoteService());
  }

  @Override
  public RemoteService get() {
    return provideInstance(module);
  }
}
