package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Factory for HttpLoggingInterceptor with no dependencies beyond the module; a new value per get() unless
 * wrapped.
 */
public final class LocaleConfigProvider implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public LocaleConfigProvider(NetworkModule module) {
    this.module = module;
  }

  public static LocaleConfigProvider create(NetworkModule module) {
    return new LocaleConfigProvider(module);
  }

  public static HttpLoggingInterceptor provideLocaleConfig(NetworkModule module) {
    // Throws if the module returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptorConfig());
  }

  @Override
  public HttpLoggingInterceptor get() {
    return provideLocaleConfig(module);
  }
}
