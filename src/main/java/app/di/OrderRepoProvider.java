/*
 * Supplies MainApi: get() reads an OkHttpClient and a SessionManager from its providers and passes
 * them to the module's provideMainApi through the static provideOrderRepo, which throws
 * NullPointerException if the module returns null.
 */
package app.di;

import app.common.SessionManager;
import app.network.api.MainApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class OrderRepoProvider implements Factory<MainApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> apiServiceProvider;

  private final Provider<SessionManager> configProvider;

  public OrderRepoProvider(NetworkModule module, Provider<OkHttpClient> apiServiceProvider,
      Provider<SessionManager> configProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  public static OrderRepoProvider create(NetworkModule module,
      Provider<OkHttpClient> apiServiceProvider, Provider<SessionManager> configProvider) {
    return new OrderRepoProvider(module, apiServiceProvider, configProvider);
  }

  public static MainApi provideOrderRepo(NetworkModule module, OkHttpClient apiService,
      SessionManager config) {
    return Preconditions.checkNotNullFromProvides(module.provideMainApi(apiService, config));
  }

  @Override
  public MainApi get() {
    // In the data component the client provider here is the cached skip-auth client, the same one
    // that PrilariaApi and PayinApi receive.
    return provideOrderRepo(module, apiServiceProvider.get(), configProvider.get());
  }
}
