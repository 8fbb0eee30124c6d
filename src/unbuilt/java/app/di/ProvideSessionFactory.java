package app.di;

import okhttp3.OkHttpClient;

import app.network.api.BusinessOrderApi;

import app.common.SessionManager;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for BusinessOrderApi built on the shared binding and SessionManager.
 */
public final class ProvideSessionFactory implements Factory<BusinessOrderApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> sourceProvider;

  private final Provider<SessionManager> configProvider;

  public ProvideSessionFactory(NetworkModule module,
      Provider<OkHttpClient> sourceProvider,
      Provider<SessionManager> configProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  public static BusinessOrderApi provideInstance(NetworkModule module,
      OkHttpClient source, SessionManager config) {
    // Argument order must match provideBusinessApi; a null result throws here.
    return Preconditions.checkNotNull(module.provideBusinessApi(source, config));
  }

  public static ProvideSessionFactory create(NetworkModule module,
      Provider<OkHttpClient> sourceProvider,
      Provider<SessionManager> configProvider) {
    return new ProvideSessionFactory(module, sourceProvider, configProvider);
  }

  @Override
  public BusinessOrderApi get() {
    // Each get() resolves both dependencies again, so a non-scoped source yields a fresh binding
    // per call.
    return provideInstance(module, sourceProvider.get(), configProvider.get());
  }
}
