package app.di;

import com.prilaria.utils.PrilariaApp;

import com.amplitude.android.Amplitude;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Despite its name, this factory supplies the Amplitude client held by the application.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CacheServiceFactory implements Factory<Amplitude> {
  private final ServiceModule module;

  private final dagger.internal.Provider<PrilariaApp> appProvider;

  public CacheServiceFactory(ServiceModule module, dagger.internal.Provider<PrilariaApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Amplitude get() {
    // The client is read from the application at each get() call.
    return provideAppSettings(module, appProvider.get());
  }

  public static CacheServiceFactory create(ServiceModule module,
      dagger.internal.Provider<PrilariaApp> appProvider) {
    return new CacheServiceFactory(module, appProvider);
  }

  public static Amplitude provideAppSettings(ServiceModule instance,
      PrilariaApp app) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppSettings(app));
  }
}
