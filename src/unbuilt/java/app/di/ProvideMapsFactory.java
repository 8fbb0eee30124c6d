package app.di;

import app.settings.AppSettingsCache;

import repository.AppRepository;

import remote.RemoteService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for AppRepository, which depends on RemoteService and AppSettingsCache.
 */
public final class ProvideMapsFactory implements Factory<AppRepository> {
  private final ServiceModule module;

  private final Provider<RemoteService> analyticsProvider;

  private final Provider<AppSettingsCache> appSettingsCacheProvider;

  public ProvideMapsFactory(ServiceModule module, Provider<RemoteService> analyticsProvider,
      Provider<AppSettingsCache> appSettingsCacheProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.appSettingsCacheProvider = appSettingsCacheProvider;
  }

  public static ProvideMapsFactory create(ServiceModule module,
      Provider<RemoteService> analyticsProvider,
      Provider<AppSettingsCache> appSettingsCacheProvider) {
    return new ProvideMapsFactory(module, analyticsProvider, appSettingsCacheProvider);
  }

  public static AppRepository provideInstance(ServiceModule module, RemoteService analytics,
      AppSettingsCache appSettingsCache) {
    // AppSettingsCache itself needs a SessionManager, so building this pulls in that chain as
    // well; a null result throws here.
    return Preconditions.checkNotNull(module.provideAppRepository(analytics, appSettingsCache));
  }

  @Override
  public AppRepository get() {
    // RemoteService is resolved before the settings cache on every call.
    return provideInstance(module, analyticsProvider.get(), appSettingsCacheProvider.get());
  }
}
