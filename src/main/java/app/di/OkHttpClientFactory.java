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

  private final wy.e_2<bc.a_2> cacheProvider;

  private final wy.e_2<HttpLoggingInterceptor> loggingInterceptorProvider;

  private final wy.e_2<Interceptor> authInterceptorProvider;

  private final wy.e_2<Interceptor> rateLimitInterceptorProvider;

  private final wy.e_2<Interceptor> requestInfoInterceptorProvider;

  public OkHttpClientFactory(NetworkModule module, wy.e_2<bc.a_2> cacheProvider,
      wy.e_2<HttpLoggingInterceptor> loggingInterceptorProvider, wy.e_2<Interceptor> authInterceptorProvider,
      wy.e_2<Interceptor> rateLimitInterceptorProvider, wy.e_2<Interceptor> requestInfoInterceptorProvider) {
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
      wy.e_2<bc.a_2> cacheProvider, wy.e_2<HttpLoggingInterceptor> loggingInterceptorProvider,
      wy.e_2<Interceptor> authInterceptorProvider, wy.e_2<Interceptor> rateLimitInterceptorProvider,
      wy.e_2<Interceptor> requestInfoInterceptorProvider) {
    return new OkHttpClientFactory(module, cacheProvider, loggingInterceptorProvider, authInterceptorProvider, rateLimitInterceptorProvider, requestInfoInterceptorProvider);
  }

  public static OkHttpClient provideClient(NetworkModule instance, bc.a_2 cache,
      HttpLoggingInterceptor loggingInterceptor, Interceptor authInterceptor, Interceptor rateLimitInterceptor,
      Interceptor requestInfoInterceptor) {
    // Preconditions.e is applied to the module's result before it is returned.
    return Preconditions.e(instance.buildHttpClient(cache, loggingInterceptor, authInterceptor, rateLimitInterceptor, requestInfoInterceptor));
  }
}
