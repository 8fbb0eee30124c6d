package app.di;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wraps an OkHttpClient with the interceptor from the module, producing another
 * binding of the same type.
 */
public final class ProvideNetworkFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> sourceProvider;

  private final Provider<Interceptor> interceptorProvider;

  public ProvideNetworkFactory(NetworkModule module,
      Provider<OkHttpClient> sourceProvider,
      Provider<Interceptor> interceptorProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static OkHttpClient provideInstance(NetworkModule module,
      OkHttpClient source, Interceptor interceptor) {
    // The source binding and interceptor must both be supplied; a null result from
    // addAuthInterceptorClient throws at this point.
    return Preconditions.checkNotNull(module.addAuthInterceptorClient(source, interceptor));
  }

  public static ProvideNetworkFactory create(NetworkModule module,
      Provider<OkHttpClient> sourceProvider,
      Provider<Interceptor> interceptorProvider) {
    return new ProvideNetworkFactory(module, sourceProvider, interceptorProvider);
  }

  @Override
  public OkHttpClient get() {
    // The source provider is resolved first, then the interceptor, on every get().
    return provideInstance(module, sourceProvider.get(), interceptorProvider.get());
  }
}
