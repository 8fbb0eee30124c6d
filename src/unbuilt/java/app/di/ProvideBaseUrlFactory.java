package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a String from provideBaseUrl; other String bindings exist, so consumers must use the
 * matching qualifier or this factory.
 */
public final class ProvideBaseUrlFactory implements Factory<String> {
  private final ServiceModule module;

  public ProvideBaseUrlFactory(ServiceModule module) {
    this.module = module;
  }

  public static String provideInstance(ServiceModule module) {
    // A null base URL fails fast here.
    return Preconditions.checkNotNull(module.provideButlerGoogleServicesApiKey());
  }

  public static ProvideBaseUrlFactory create(ServiceModule module) {
    return new ProvideBaseUrlFactory(module);
  }

  @Override
  public String get() {
    return provideInstance(module);
  }
}
