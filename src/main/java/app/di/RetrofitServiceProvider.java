/*
 * Supplies the Interceptor from the module's provideSkipAuthInterceptor, fed with the
 * SessionManager read from configProvider on each get(), and throws NullPointerException if the
 * module returns null.
 */
package app.di;

import app.common.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.Interceptor;

public final class RetrofitServiceProvider implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<SessionManager> configProvider;

  public RetrofitServiceProvider(NetworkModule module, Provider<SessionManager> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  public static RetrofitServiceProvider create(NetworkModule module,
      Provider<SessionManager> configProvider) {
    return new RetrofitServiceProvider(module, configProvider);
  }

  public static Interceptor provideRetrofitService(NetworkModule module,
      SessionManager config) {
    return Preconditions.checkNotNullFromProvides(module.provideSkipAuthInterceptor(config));
  }

  @Override
  public Interceptor get() {
    // The data component caches this factory's first result in skipAuthInterceptorProvider, so the
    // module method runs once per data component.
    return provideRetrofitService(module, configProvider.get());
  }
}
