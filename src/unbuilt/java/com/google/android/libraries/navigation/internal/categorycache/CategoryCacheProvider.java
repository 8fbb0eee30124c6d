/*
 * Builds a new CategoryCache on every get, so callers that need one shared cache must keep the
 * result. Registry, defaults and format lookup come from their ConfigSources' get, while the
 * ServiceHolder and Executor come from casting the dependencies and stateProvider sources to
 * ServiceProvider and StateProvider and calling their get.
 */
package com.google.android.libraries.navigation.internal.categorycache;

import com.google.android.libraries.navigation.internal.categorydefaults.CategoryDefaults;
import com.google.android.libraries.navigation.internal.clientparameters.EnumFormatLookupI;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;
import com.google.android.libraries.navigation.internal.inject.Provider2;
import com.google.android.libraries.navigation.internal.providers.ConfigSource;
import com.google.android.libraries.navigation.internal.registry.RegistryFacade;
import com.google.android.libraries.navigation.internal.services.ServiceProvider;

public final class CategoryCacheProvider implements Provider2 {
  private final ConfigSource registry;
  private final ConfigSource defaults;
  /**
   * Must be a ServiceProvider, or get throws ClassCastException.
   */
  private final ConfigSource dependencies;
  private final ConfigSource formatLookup;
  /**
   * Must be a StateProvider; its get supplies the cache's executor.
   */
  private final ConfigSource stateProvider;

  public CategoryCacheProvider(
      ConfigSource registry,
      ConfigSource defaults,
      ConfigSource dependencies,
      ConfigSource formatLookup,
      ConfigSource stateProvider) {
    this.registry = registry;
    this.defaults = defaults;
    this.dependencies = dependencies;
    this.formatLookup = formatLookup;
    this.stateProvider = stateProvider;
  }

  @Override
  public Object get() {
    return new CategoryCache(
        (RegistryFacade) this.registry.get(),
        (CategoryDefaults) this.defaults.get(),
        ((ServiceProvider) dependencies).get(),
        (EnumFormatLookupI) this.formatLookup.get(),
        ((StateProvider) this.stateProvider).get());
  }
}
