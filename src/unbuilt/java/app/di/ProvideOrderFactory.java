package app.di;

import okhttp3.OkHttpClient;
import okhttp3.Interceptor;

import app.common.SessionManager;

import butler.ButlerApi;
import butler.RetryInterceptor;

import com.prilaria.butler.data.api.model.ButlerApiConfig;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Factory for ButlerApi, the widest dependency set here: binding, interceptor, retry interceptor,
 * config and session manager.
 */
public final class ProvideOrderFactory implements Factory<ButlerApi> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> sourceProvider;

  private final Provider<Interceptor> interceptorProvider;

  private final Provider<RetryInterceptor> retryInterceptorProvider;

  private final Provider<ButlerApiConfig> configProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public ProvideOrderFactory(NetworkModule module,
      Provider<OkHttpClient> sourceProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<RetryInterceptor> retryInterceptorProvider,
      Provider<ButlerApiConfig> configProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.interceptorProvider = interceptorProvider;
    this.retryInterceptorProvider = retryInterceptorProvider;
    this.configProvider = configProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static ButlerApi provideInstance(NetworkModule module,
      OkHttpClient source, Interceptor interceptor,
      RetryInterceptor retryInterceptor, ButlerApiConfig config, SessionManager sessionManager) {
    // The five arguments are passed positionally, so the order must stay in line with
    // provideButlerApi; the two interceptors have different types and cannot be swapped silently,
    // but a reorder among the others would fail to compile only if their types differ. A null
    // result throws here.
    return Preconditions.checkNotNull(module.provideButlerApi(source, interceptor, retryInterceptor, config, sessionManager));
  }

  public static ProvideOrderFactory create(NetworkModule module,
      Provider<OkHttpClient> sourceProvider,
      Provider<Interceptor> interceptorProvider,
      Provider<RetryInterceptor> retryInterceptorProvider,
      Provider<ButlerApiConfig> configProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new ProvideOrderFactory(module, sourceProvider, interceptorProvider, retryInterceptorProvider, configProvider, sessionManagerProvider);
  }

  @Override
  public ButlerApi get() {
    // All five providers are resolved, left to right, before the module is called; a failure in
    // any earlier provider stops the later ones from running.
    return provideInstance(module, sourceProvider.get(), interceptorProvider.get(), retryInterceptorProvider.get(), configProvider.get(), sessionManagerProvider.get());
  }
}
