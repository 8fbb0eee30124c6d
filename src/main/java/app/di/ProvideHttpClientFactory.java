package app.di;

import http.BonusAmountAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a BonusAmountAdapter from provideAuthInterceptor with no other inputs.
 */
public final class ProvideHttpClientFactory implements Factory<BonusAmountAdapter> {
  private final NetworkModule module;

  public ProvideHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  public static BonusAmountAdapter provideInstance(NetworkModule module) {
    // A null interceptor from the module throws here rather than later during client setup.
    return Preconditions.checkNotNull(module.provideAuthInterceptor());
  }

  public static ProvideHttpClientFactory create(NetworkModule module) {
    return new ProvideHttpClientFactory(module);
  }

  @Override
  public BonusAmountAdapter get() {
    return provideInstance(module);
  }
}
