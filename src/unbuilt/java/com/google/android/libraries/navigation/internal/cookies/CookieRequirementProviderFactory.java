/*
 * Resolves the Zwieback store on every get call and returns a new CookieRequirementProvider over
 * it. The queue and grant count belong to each instance, so callers only coordinate when they
 * share one provider.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.zwieback.ZwiebackStore;

public final class CookieRequirementProviderFactory implements Provider2 {
  private final ConfigSource storeProvider;

  public CookieRequirementProviderFactory(ConfigSource storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public Object get() {
    ZwiebackStore store =
        (ZwiebackStore) this.storeProvider.get();

    return new CookieRequirementProvider(store);
  }
}
