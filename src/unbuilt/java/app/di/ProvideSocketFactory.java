package app.di;

import okhttp3.Interceptor;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a Interceptor from provideDefaultParamsInterceptor, another binding of the
 * shared interceptor type.
 */
public final class ProvideSocketFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ProvideSocketFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static Interceptor provideInstance(NetworkModule module, Context context) {
    // Built from the Context; a null result throws here.
    return Preconditions.checkNotNull(module.provideDefaultParamsInterceptor(context));
  }

  public static ProvideSocketFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ProvideSocketFactory(module, contextProvider);
  }

  @Override
  public Interceptor get() {
    return provideInstance(module, contextProvider.get());
  }
}
