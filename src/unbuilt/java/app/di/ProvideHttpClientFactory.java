package app.di;

import okhttp3.Interceptor;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a Interceptor from provideAuthInterceptor with no other inputs.
 */
public final class ProvideHttpClientFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public ProvideHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  public static Interceptor provideInstance(NetworkModule module) {
    // A null interceptor from the module throws here rather than later during client setup.
    return Preconditions.checkNotNull(module.provideAuthInterceptor());
  }

  public static ProvideHttpClientFactory create(NetworkModule module) {
    return new ProvideHttpClientFactory(module);
  }

  @Override
  public Interceptor get() {
    return provideInstance(module);
  }
}
