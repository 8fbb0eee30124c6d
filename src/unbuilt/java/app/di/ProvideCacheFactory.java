package app.di;

import okhttp3.OkHttpClient;

import app.network.api.RoutesApi;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for RoutesApi built on the shared binding.
 */
public final class ProvideCacheFactory implements Factory<RoutesApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> sourceProvider;

  public ProvideCacheFactory(NetworkModule module,
      Provider<OkHttpClient> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ProvideCacheFactory create(NetworkModule module,
      Provider<OkHttpClient> sourceProvider) {
    return new ProvideCacheFactory(module, sourceProvider);
  }

  public static RoutesApi provideInstance(NetworkModule module,
      OkHttpClient source) {
    // A null result from provideRoutesClientApi fails fast.
    return Preconditions.checkNotNull(module.provideRoutesClientApi(source));
  }

  @Override
  public RoutesApi get() {
    // Resolves the binding on each call.
    return provideInstance(module, sourceProvider.get());
  }
}
