package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a String from provideApiKey; it shares the String type with other bindings.
 */
public final class ProvideApiKeyFactory implements Factory<String> {
  private final ServiceModule module;

  public ProvideApiKeyFactory(ServiceModule module) {
    this.module = module;
  }

  public static ProvideApiKeyFactory create(ServiceModule module) {
    return new ProvideApiKeyFactory(module);
  }

  public static String provideInstance(ServiceModule module) {
    // A null key fails fast here.
    return Preconditions.checkNotNull(module.providePlacesApiKey());
  }

  @Override
  public String get() {
    return provideInstance(module);
  }
}
