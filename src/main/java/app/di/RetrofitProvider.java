/*
 * Supplies the Interceptor that the module's provideAuthTokenInterceptor builds from the
 * SessionManager configProvider gives on each get(); a null result throws NullPointerException.
 */
package app.di;

import app.common.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class RetrofitProvider implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<SessionManager> configProvider;

  public RetrofitProvider(NetworkModule module, Provider<SessionManager> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static RetrofitProvider create(NetworkModule module,
      Provider<SessionManager> configProvider) {
    return new RetrofitProvider(module, configProvider);
  }

  public static Interceptor provideRetrofit(NetworkModule module, SessionManager config) {
    return Preconditions.checkNotNullFromProvides(module.provideAuthTokenInterceptor(config));
  }

  @Override
  public Interceptor get() {
    // The data component adds this interceptor to the base client to form the client behind the
    // ApolloClient.
    return provideRetrofit(module, configProvider.get());
  }
}
