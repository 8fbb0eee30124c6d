package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.Interceptor;

/**
 * Dagger factory for the interceptor that adds the RequestInfo headers.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestInfoInterceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public RequestInfoInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    // Every interceptor it creates is tied to this module, so they all share its cached
    // RequestInfo value.
    return provideRequestInfoInterceptor(module);
  }

  public static RequestInfoInterceptorFactory create(NetworkModule module) {
    return new RequestInfoInterceptorFactory(module);
  }

  public static Interceptor provideRequestInfoInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRequestInfoInterceptor());
  }
}
