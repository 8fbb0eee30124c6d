/*
 * Supplies a PayinApi to the graph: get() reads an OkHttpClient and a SessionManager from its two
 * providers and passes them to the static provideAccountRepo, which delegates to the module's
 * provideMainPaymentsApi.
 */
package app.di;

import app.common.SessionManager;
import app.network.api.PayinApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

/**
 * Builds PayinApi on the skip-auth client, the same client used by MainApi and PrilariaApi.
 */
public final class AccountRepoProvider implements Factory<PayinApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> apiServiceProvider;

  private final Provider<SessionManager> configProvider;

  public AccountRepoProvider(NetworkModule module, Provider<OkHttpClient> apiServiceProvider,
      Provider<SessionManager> configProvider) {
    this.module = module;
    this.apiServiceProvider = apiServiceProvider;
    this.configProvider = configProvider;
  }

  public static AccountRepoProvider create(NetworkModule module,
      Provider<OkHttpClient> apiServiceProvider, Provider<SessionManager> configProvider) {
    return new AccountRepoProvider(module, apiServiceProvider, configProvider);
  }

  public static PayinApi provideAccountRepo(NetworkModule module, OkHttpClient apiService,
      SessionManager config) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // PayinApi never reaches callers.
    return Preconditions.checkNotNullFromProvides(module.provideMainPaymentsApi(apiService, config));
  }

  @Override
  public PayinApi get() {
    // Both providers are read on every call; any caching comes from how the caller wraps this
    // factory.
    return provideAccountRepo(module, apiServiceProvider.get(), configProvider.get());
  }
}
