package app.di;

import com.prilaria.utils.PrilariaApp;

import config.AppSettings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite its name, this factory supplies the AppSettings held by the application.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CacheServiceFactory implements Factory<AppSettings> {
  private final ServiceModule module;

  private final dagger.internal.Provider<PrilariaApp> appProvider;

  public CacheServiceFactory(ServiceModule module, dagger.internal.Provider<PrilariaApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AppSettings get() {
    // AppSettings is read from the application at each get() call.
    return provideAppSettings(module, appProvider.get());
  }

  public static CacheServiceFactory create(ServiceModule module,
      dagger.internal.Provider<PrilariaApp> appProvider) {
    return new CacheServiceFactory(module, appProvider);
  }

  public static AppSettings provideAppSettings(ServiceModule instance,
      PrilariaApp app) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettings(app));
  }
}
