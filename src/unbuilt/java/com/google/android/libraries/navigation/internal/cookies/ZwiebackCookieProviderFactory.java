/*
 * Resolves the Zwieback store on every get call and returns a new ZwiebackCookieProvider over it.
 * Providers are not cached, so each keeps its own started flag and pending future and initializes
 * the store on its own first read.
 */
package com.google.android.libraries.navigation.internal.cookies;

import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.zwieback.ZwiebackStore;

public final class ZwiebackCookieProviderFactory implements Provider2 {
  private final ConfigSource zwiebackStoreProvider;

  public ZwiebackCookieProviderFactory(ConfigSource zwiebackStoreProvider) {
    this.zwiebackStoreProvider = zwiebackStoreProvider;
  }

  @Override
  public Object get() {
    ZwiebackStore zwiebackStore = (ZwiebackStore) this.zwiebackStoreProvider.get();
    return new ZwiebackCookieProvider(zwiebackStore);
  }
}
