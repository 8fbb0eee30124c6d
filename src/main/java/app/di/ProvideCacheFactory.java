package app.di;

import app.network.api.RoutesApi;

import http.ActivitySelectLocationBinding;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for RoutesApi built on the shared binding.
 */
public final class ProvideCacheFactory implements Factory<RoutesApi> {
  private final NetworkModule module;

  private final Provider<ActivitySelectLocationBinding> sourceProvider;

  public ProvideCacheFactory(NetworkModule module,
      Provider<ActivitySelectLocationBinding> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static ProvideCacheFactory create(NetworkModule module,
      Provider<ActivitySelectLocationBinding> sourceProvider) {
    return new ProvideCacheFactory(module, sourceProvider);
  }

  public static RoutesApi provideInstance(NetworkModule module,
      ActivitySelectLocationBinding source) {
    // A null result from provideRoutesClientApi fails fast.
    return Preconditions.checkNotNull(module.provideRoutesClientApi(source));
  }

  @Override
  public RoutesApi get() {
    // Resolves the binding on each call.
    return provideInstance(module, sourceProvider.get());
  }
}
