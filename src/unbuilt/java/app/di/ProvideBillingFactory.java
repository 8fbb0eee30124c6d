package app.di;

import android.content.Context;

import app.common.Utils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces Utils from a Context through provideAppUtils.
 */
public final class ProvideBillingFactory implements Factory<Utils> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ProvideBillingFactory(ServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideBillingFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ProvideBillingFactory(module, contextProvider);
  }

  public static Utils provideInstance(ServiceModule module, Context context) {
    // A null result from the module fails fast here.
    return Preconditions.checkNotNull(module.provideUtils(context));
  }

  @Override
  public Utils get() {
    return provideInstance(module, contextProvider.get());
  }
}
