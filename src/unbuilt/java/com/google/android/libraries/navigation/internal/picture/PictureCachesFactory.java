/*
 * Provider that builds a new PictureCaches on each get, reading the CacheConfig from the
 * ConfigSource at that moment, so separate calls never share cache instances.
 */
package com.google.android.libraries.navigation.internal.picture;

import com.google.android.libraries.navigation.internal.provider.ConfigSource;
import com.google.android.libraries.navigation.internal.factory.Provider2;
import com.google.android.libraries.navigation.internal.imagecache.CacheConfig;

public final class PictureCachesFactory implements Provider2 {
   private final ConfigSource contextProvider;

   public PictureCachesFactory(ConfigSource contextProvider) {
      super();
      this.contextProvider = contextProvider;
   }

   @Override
   public final Object get() {
      // Throws ClassCastException if the source supplies anything other than a CacheConfig.
      CacheConfig config = (CacheConfig)this.contextProvider.get();
      return new PictureCaches(config);
   }
}
