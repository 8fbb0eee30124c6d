/*
 * Produces an OkHttpClient by handing a client from serviceProvider and an Interceptor from
 * retrofitProvider to the module's addInterceptorClient, reading both providers on each get().
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class ApiServiceProvider implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> serviceProvider;

  private final Provider<Interceptor> retrofitProvider;

  public ApiServiceProvider(NetworkModule module,
      Provider<OkHttpClient> serviceProvider,
      Provider<Interceptor> retrofitProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceProvider create(NetworkModule module,
      Provider<OkHttpClient> serviceProvider,
      Provider<Interceptor> retrofitProvider) {
    return new ApiServiceProvider(module, serviceProvider, retrofitProvider);
  }

  public static OkHttpClient provideApiService(NetworkModule module, OkHttpClient service,
      Interceptor retrofit) {
    // A null from addInterceptorClient makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.addInterceptorClient(service, retrofit));
  }

  @Override
  public OkHttpClient get() {
    // The data component wraps this in DoubleCheck with the base client and the skip-auth
    // interceptor as inputs, so the pair is read once per data component.
    return provideApiService(module, serviceProvider.get(), retrofitProvider.get());
  }
}
