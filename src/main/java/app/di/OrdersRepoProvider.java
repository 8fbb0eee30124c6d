/*
 * Turns two provider values into a PrilariaApi: get() resolves the client and the session manager
 * on every call and hands them to the static provideOrdersRepo, which can also be called directly
 * with ready values.
 */
package app.di;

import app.common.SessionManager;
import app.network.api.PrilariaApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds PrilariaApi from the skip-auth client and SessionManager through the module's versioned-API
 * method.
 */
public final class OrdersRepoProvider implements Factory<PrilariaApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> apiServiceProvider;

  private final Provider<SessionManager> configProvider;

  public OrdersRepoProvider(NetworkModule module, Provider<OkHttpClient> apiServiceProvider,
      Provider<SessionManager> configProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  public static OrdersRepoProvider create(NetworkModule module,
      Provider<OkHttpClient> apiServiceProvider, Provider<SessionManager> configProvider) {
    return new OrdersRepoProvider(module, apiServiceProvider, configProvider);
  }

  public static PrilariaApi provideOrdersRepo(NetworkModule module, OkHttpClient apiService,
      SessionManager config) {
    // If provideVersionedApi returns null, checkNotNullFromProvides throws NullPointerException
    // rather than letting null into the graph.
    return Preconditions.checkNotNullFromProvides(module.provideVersionedApi(apiService, config));
  }

  @Override
  public PrilariaApi get() {
    // Nothing is cached here; the data component wraps this factory in DoubleCheck, so
    // ordersRepo() returns one instance per data component.
    return provideOrdersRepo(module, apiServiceProvider.get(), configProvider.get());
  }
}
