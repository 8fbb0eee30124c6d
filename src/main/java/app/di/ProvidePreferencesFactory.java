package app.di;

import android.content.Context;

import cache.ImageSetEntryBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Produces a cache.ImageSetEntryBuilder from provideHttpCache using a Context.
 */
public final class ProvidePreferencesFactory implements Factory<ImageSetEntryBuilder> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public ProvidePreferencesFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ImageSetEntryBuilder provideInstance(NetworkModule module, Context context) {
    // A null result from the module throws here instead of during client construction.
    return Preconditions.checkNotNull(module.provideHttpCache(context));
  }

  public static ProvidePreferencesFactory create(NetworkModule module,
      Provider<Context> contextProvider) {
    return new ProvidePreferencesFactory(module, contextProvider);
  }

  @Override
  public ImageSetEntryBuilder get() {
    return provideInstance(module, contextProvider.get());
  }
}
