package app.di;

import android.content.Context;

import cache.ImageSetEntryBuilder;

import inject.Factory;
import inject.Preconditions;
import inject.Provider2;

/**
 * Produces a cache.ImageSetEntryBuilder from provideHttpCache using a Context.
 */
public final class ProvidePreferencesFactory implements Factory<ImageSetEntryBuilder> {
  private final NetworkModule module;

  private final Provider2<Context> contextProvider;

  public ProvidePreferencesFactory(NetworkModule module, Provider2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ImageSetEntryBuilder provideInstance(NetworkModule module, Context context) {
    // A null result from the module throws here instead of during client construction.
    return Preconditions.checkNotNull(module.provideHttpCache(context));
  }

  public static ProvidePreferencesFactory create(NetworkModule module,
      Provider2<Context> contextProvider) {
    return new ProvidePreferencesFactory(module, contextProvider);
  }

  @Override
  public ImageSetEntryBuilder get() {
    return provideInstance(module, contextProvider.get());
  }
}
