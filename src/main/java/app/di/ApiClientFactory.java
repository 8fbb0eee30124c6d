package app.di;

import android.content.Context;

import network.ApiClient;

import inject.Factory;
import inject.Preconditions;
import inject.Provider2;

/**
 * Factory for ApiClient built from a Context; the module decides whether one instance is shared.
 */
public final class ApiClientFactory implements Factory<ApiClient> {
  private final ServiceModule module;

  private final Provider2<Context> contextProvider;

  public ApiClientFactory(ServiceModule module, Provider2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ApiClient provideInstance(ServiceModule module, Context context) {
    // A null from provideApiClient fails fast here instead of reaching callers.
    return Preconditions.checkNotNull(module.provideApiClient(context));
  }

  public static ApiClientFactory create(ServiceModule module,
      Provider2<Context> contextProvider) {
    return new ApiClientFactory(module, contextProvider);
  }

  @Override
  public ApiClient get() {
    return provideInstance(module, contextProvider.get());
  }
}
