package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.shopmenu.GlobalCartStore;

/**
 * Factory for GlobalCartStore with no inputs besides the module.
 */
public final class ProvideStorageFactory implements Factory<GlobalCartStore> {
  private final ServiceModule module;

  public ProvideStorageFactory(ServiceModule module) {
    this.module = module;
  }

  public static GlobalCartStore provideInstance(ServiceModule module) {
    // Fails fast if the module returns null.
    return Preconditions.checkNotNull(module.provideGlobalCartStore());
  }

  public static ProvideStorageFactory create(ServiceModule module) {
    return new ProvideStorageFactory(module);
  }

  @Override
  public GlobalCartStore get() {
    return provideInstance(module);
  }
}
