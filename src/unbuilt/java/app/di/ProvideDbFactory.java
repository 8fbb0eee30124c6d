package app.di;

import okhttp3.OkHttpClient;

import app.network.api.ReverseGeocodeApi;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for ReverseGeocodeApi built on the shared binding.
 */
public final class ProvideDbFactory implements Factory<ReverseGeocodeApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> sourceProvider;

  public ProvideDbFactory(NetworkModule module,
      Provider<OkHttpClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ProvideDbFactory create(NetworkModule module,
      Provider<OkHttpClient> sourceProvider) {
    return new ProvideDbFactory(module, sourceProvider);
  }

  public static ReverseGeocodeApi provideInstance(NetworkModule module,
      OkHttpClient source) {
    // A null result from provideMapsApi fails fast.
    return Preconditions.checkNotNull(module.provideMapsApi(source));
  }

  @Override
  public ReverseGeocodeApi get() {
    // The binding provider is resolved again on each get(), so sharing depends on its scope.
    return provideInstance(module, sourceProvider.get());
  }
}
