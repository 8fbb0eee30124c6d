package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Dagger factory that builds the main client through NetworkModule.buildHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final dagger.internal.Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> cacheProvider;

  private final dagger.internal.Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final dagger.internal.Provider<Interceptor> authInterceptorProvider;

  private final dagger.internal.Provider<Interceptor> rateLimitInterceptorProvider;

  private final dagger.internal.Provider<Interceptor> requestInfoInterceptorProvider;

  public OkHttpClientFactory(NetworkModule module, dagger.internal.Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> cacheProvider,
      dagger.internal.Provider<HttpLoggingInterceptor> loggingInterceptorProvider, dagger.internal.Provider<Interceptor> authInterceptorProvider,
      dagger.internal.Provider<Interceptor> rateLimitInterceptorProvider, dagger.internal.Provider<Interceptor> requestInfoInterceptorProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.loggingInterceptorProvider = loggingInterceptorProvider;
    this.authInterceptorProvider = authInterceptorProvider;
    this.rateLimitInterceptorProvider = rateLimitInterceptorProvider;
    this.requestInfoInterceptorProvider = requestInfoInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get() call fetches fresh values from the providers and builds a new client.
    return provideClient(module, cacheProvider.get(), loggingInterceptorProvider.get(), authInterceptorProvider.get(), rateLimitInterceptorProvider.get(), requestInfoInterceptorProvider.get());
  }

  public static OkHttpClientFactory create(NetworkModule module,
      dagger.internal.Provider<com.chuckerteam.chucker.api.ChuckerInterceptor> cacheProvider, dagger.internal.Provider<HttpLoggingInterceptor> loggingInterceptorProvider,
      dagger.internal.Provider<Interceptor> authInterceptorProvider, dagger.internal.Provider<Interceptor> rateLimitInterceptorProvider,
      dagger.internal.Provider<Interceptor> requestInfoInterceptorProvider) {
    return new OkHttpClientFactory(module, cacheProvider, loggingInterceptorProvider, authInterceptorProvider, rateLimitInterceptorProvider, requestInfoInterceptorProvider);
  }

  public static OkHttpClient provideClient(NetworkModule instance, com.chuckerteam.chucker.api.ChuckerInterceptor cache,
      HttpLoggingInterceptor loggingInterceptor, Interceptor authInterceptor, Interceptor rateLimitInterceptor,
      Interceptor requestInfoInterceptor) {
    // Preconditions.e is applied to the module's result before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.buildHttpClient(cache, loggingInterceptor, authInterceptor, rateLimitInterceptor, requestInfoInterceptor));
  }
}
