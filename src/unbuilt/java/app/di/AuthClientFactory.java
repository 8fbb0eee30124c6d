package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Dagger factory that adds the auth interceptor to the base client.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AuthClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final dagger.internal.Provider<OkHttpClient> clientProvider;

  private final dagger.internal.Provider<Interceptor> authInterceptorProvider;

  public AuthClientFactory(NetworkModule module, dagger.internal.Provider<OkHttpClient> clientProvider,
      dagger.internal.Provider<Interceptor> authInterceptorProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provide(module, clientProvider.get(), authInterceptorProvider.get());
  }

  public static AuthClientFactory create(NetworkModule module,
      dagger.internal.Provider<OkHttpClient> clientProvider, dagger.internal.Provider<Interceptor> authInterceptorProvider) {
    return new AuthClientFactory(module, clientProvider, authInterceptorProvider);
  }

  // The result is a derived client; the base client passed in is left unchanged.
  public static OkHttpClient provide(NetworkModule instance, OkHttpClient client,
      Interceptor authInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.addAuthInterceptorClient(client, authInterceptor));
  }
}
