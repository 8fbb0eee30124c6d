package app.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a com.chuckerteam.chucker.api.ChuckerInterceptor from provideHttpCache using a Context.
 */
public final class ProvidePreferencesFactory implements Factory<com.chuckerteam.chucker.api.ChuckerInterceptor> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ProvidePreferencesFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static com.chuckerteam.chucker.api.ChuckerInterceptor provideInstance(NetworkModule module, Context context) {
    // A null result from the module throws here instead of during client construction.
    return Preconditions.checkNotNull(module.provideHttpCache(context));
  }

  public static ProvidePreferencesFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ProvidePreferencesFactory(module, contextProvider);
  }

  @Override
  public com.chuckerteam.chucker.api.ChuckerInterceptor get() {
    return provideInstance(module, contextProvider.get());
  }
}
