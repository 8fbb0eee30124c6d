package app.di;

import http.ActivitySelectLocationBinding;
import http.BonusAmountAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Wraps an ActivitySelectLocationBinding with the interceptor from the module, producing another
 * binding of the same type.
 */
public final class ProvideNetworkFactory implements Factory<ActivitySelectLocationBinding> {
  private final NetworkModule module;

  private final Provider<ActivitySelectLocationBinding> sourceProvider;

  private final Provider<BonusAmountAdapter> interceptorProvider;

  public ProvideNetworkFactory(NetworkModule module,
      Provider<ActivitySelectLocationBinding> sourceProvider,
      Provider<BonusAmountAdapter> interceptorProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.interceptorProvider = interceptorProvider;
  }

  public static ActivitySelectLocationBinding provideInstance(NetworkModule module,
      ActivitySelectLocationBinding source, BonusAmountAdapter interceptor) {
    // The source binding and interceptor must both be supplied; a null result from
    // addAuthInterceptorClient throws at this point.
    return Preconditions.checkNotNull(module.addAuthInterceptorClient(source, interceptor));
  }

  public static ProvideNetworkFactory create(NetworkModule module,
      Provider<ActivitySelectLocationBinding> sourceProvider,
      Provider<BonusAmountAdapter> interceptorProvider) {
    return new ProvideNetworkFactory(module, sourceProvider, interceptorProvider);
  }

  @Override
  public ActivitySelectLocationBinding get() {
    // The source provider is resolved first, then the interceptor, on every get().
    return provideInstance(module, sourceProvider.get(), interceptorProvider.get());
  }
}
