package app.di;

import android.content.Context;

import http.BonusAmountAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a BonusAmountAdapter from provideDefaultParamsInterceptor, another binding of the
 * shared interceptor type.
 */
public final class ProvideSocketFactory implements Factory<BonusAmountAdapter> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ProvideSocketFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static BonusAmountAdapter provideInstance(NetworkModule module, Context context) {
    // Built from the Context; a null result throws here.
    return Preconditions.checkNotNull(module.provideDefaultParamsInterceptor(context));
  }

  public static ProvideSocketFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ProvideSocketFactory(module, contextProvider);
  }

  @Override
  public BonusAmountAdapter get() {
    return provideInstance(module, contextProvider.get());
  }
}
