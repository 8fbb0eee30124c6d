package app.di;

import app.settings.AppSettingsCache;

import maps.MapsHelper;

import analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for MapsHelper, which depends on Analytics and AppSettingsCache.
 */
public final class ProvideMapsFactory implements Factory<MapsHelper> {
  private final ServiceModule module;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<AppSettingsCache> appSettingsCacheProvider;

  public ProvideMapsFactory(ServiceModule module, Provider<Analytics> analyticsProvider,
      Provider<AppSettingsCache> appSettingsCacheProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.appSettingsCacheProvider = appSettingsCacheProvider;
  }

  public static ProvideMapsFactory create(ServiceModule module,
      Provider<Analytics> analyticsProvider,
      Provider<AppSettingsCache> appSettingsCacheProvider) {
    return new ProvideMapsFactory(module, analyticsProvider, appSettingsCacheProvider);
  }

  public static MapsHelper provideInstance(ServiceModule module, Analytics analytics,
      AppSettingsCache appSettingsCache) {
    // AppSettingsCache itself needs a SessionManager, so building this pulls in that chain as
    // well; a null result throws here.
    return Preconditions.checkNotNull(module.provideMaps(analytics, appSettingsCache));
  }

  @Override
  public MapsHelper get() {
    // Analytics is resolved before the settings cache on every call.
    return provideInstance(module, analyticsProvider.get(), appSettingsCacheProvider.get());
  }
}
