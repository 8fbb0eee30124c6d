/*
 * Cache source that holds nothing. lookup returns null, contains and isStale return false, and
 * store, evict and clear do nothing. TileCache.getTile hands a new one to each CacheCommitter it
 * builds, so every lookup the committer makes through it misses.
 */
package com.google.android.libraries.navigation.internal.fw;

import com.google.android.libraries.navigation.internal.styling2.CachedTile;
import com.google.android.libraries.navigation.internal.styling2.MapView2;

final class NoOpTileListener implements com.google.android.libraries.navigation.internal.qj.CacheSource {
   public NoOpTileListener() {
   }

   @Override
   public final CachedTile lookup(MapView2 tile) {
      return null;
   }

   @Override
   public final void store(MapView2 tile, CachedTile cached) {
   }

   @Override
   public final void evict(MapView2 tile) {
   }

   @Override
   public final boolean contains(MapView2 tile) {
      return false;
   }

   @Override
   public final boolean isStale(CachedTile cached) {
      return false;
   }

   @Override
   public final void clear() {
   }
}
