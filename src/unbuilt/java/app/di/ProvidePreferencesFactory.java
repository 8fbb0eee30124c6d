package app.di;

import android.content.Context;


import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a bc.a_2 from provideHttpCache using a Context.
 */
public final class ProvidePreferencesFactory implements Factory<bc.a_2> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ProvidePreferencesFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static bc.a_2 provideInstance(NetworkModule module, Context context) {
    // A null result from the module throws here instead of during client construction.
    return Preconditions.checkNotNull(module.provideHttpCache(context));
  }

  public static ProvidePreferencesFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ProvidePreferencesFactory(module, contextProvider);
  }

  @Override
  public bc.a_2 get() {
    return provideInstance(module, contextProvider.get());
  }
}
