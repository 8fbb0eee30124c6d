package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import locale.LocaleConfig;

/**
 * Factory for LocaleConfig with no dependencies beyond the module; a new value per get() unless
 * wrapped.
 */
public final class LocaleConfigProvider implements Factory<LocaleConfig> {
  private final NetworkModule module;

  public LocaleConfigProvider(NetworkModule module) {
    this.module = module;
  }

  public static LocaleConfigProvider create(NetworkModule module) {
    return new LocaleConfigProvider(module);
  }

  public static LocaleConfig provideLocaleConfig(NetworkModule module) {
    // Throws if the module returns null rather than passing null on.
    return Preconditions.checkNotNullFromProvides(module.provideLoggingInterceptorConfig());
  }

  @Override
  public LocaleConfig get() {
    return provideLocaleConfig(module);
  }
}
