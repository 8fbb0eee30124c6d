package app.di;

import app.network.api.ReverseGeocodeApi;

import http.ActivitySelectLocationBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for ReverseGeocodeApi built on the shared binding.
 */
public final class ProvideDbFactory implements Factory<ReverseGeocodeApi> {
  private final NetworkModule module;

  private final Provider<ActivitySelectLocationBinding> sourceProvider;

  public ProvideDbFactory(NetworkModule module,
      Provider<ActivitySelectLocationBinding> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ProvideDbFactory create(NetworkModule module,
      Provider<ActivitySelectLocationBinding> sourceProvider) {
    return new ProvideDbFactory(module, sourceProvider);
  }

  public static ReverseGeocodeApi provideInstance(NetworkModule module,
      ActivitySelectLocationBinding source) {
    // A null result from provideMapsApi fails fast.
    return Preconditions.checkNotNull(module.provideMapsApi(source));
  }

  @Override
  public ReverseGeocodeApi get() {
    // The binding provider is resolved again on each get(), so sharing depends on its scope.
    return provideInstance(module, sourceProvider.get());
  }
}
