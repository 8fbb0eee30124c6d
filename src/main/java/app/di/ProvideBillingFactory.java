package app.di;

import android.content.Context;

import app.common.Utils;

import inject.Factory;
import inject.Preconditions;
import inject.Provider2;

/**
 * Produces Utils from a Context through provideAppUtils.
 */
public final class ProvideBillingFactory implements Factory<Utils> {
  private final ServiceModule module;

  private final Provider2<Context> contextProvider;

  public ProvideBillingFactory(ServiceModule module, Provider2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProvideBillingFactory create(ServiceModule module,
      Provider2<Context> contextProvider) {
    return new ProvideBillingFactory(module, contextProvider);
  }

  public static Utils provideInstance(ServiceModule module, Context context) {
    // A null result from the module fails fast here.
    return Preconditions.checkNotNull(module.provideAppUtils(context));
  }

  @Override
  public Utils get() {
    return provideInstance(module, contextProvider.get());
  }
}
