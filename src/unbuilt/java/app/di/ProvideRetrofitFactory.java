package app.di;

import okhttp3.Interceptor;

import app.common.SessionManager;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces the Interceptor from provideAuthorizationInterceptor, a different binding of the
 * same type as the other interceptor factories.
 */
public final class ProvideRetrofitFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<SessionManager> sessionManagerProvider;

  public ProvideRetrofitFactory(NetworkModule module,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static Interceptor provideInstance(NetworkModule module,
      SessionManager sessionManager) {
    // The interceptor is built from the SessionManager passed in; a null result throws here.
    return Preconditions.checkNotNull(module.provideAuthorizationInterceptor(sessionManager));
  }

  public static ProvideRetrofitFactory create(NetworkModule module,
      Provider<SessionManager> sessionManagerProvider) {
    return new ProvideRetrofitFactory(module, sessionManagerProvider);
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, sessionManagerProvider.get());
  }
}
