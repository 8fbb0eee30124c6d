/*
 * Tile source bound to one database and tile index. Its lookup always misses. Each fetched tile is
 * wrapped in a TileWriteTask, which writes the bytes and then schedules an idle save through the
 * IdleTimer shared across a TileCache.
 */
package com.google.android.libraries.navigation.internal.fw;

import com.google.android.libraries.geo.mapcore.api.model.TileScheme;
import com.google.android.libraries.navigation.internal.dt.TileEntry;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.styling2.CachedTile;
import com.google.android.libraries.navigation.internal.styling2.MapView2;

public final class TileRequest extends TileSource {
   public final ze.TileDatabase store;
   public final IdleTimer idleTimer;
   public final TileScheme tileScheme;

   @Override
   public final CachedTile lookup(MapView2 tile) {
      return null;
   }

   @Override
   public final void onTileFetched(TileEntry tileData, byte[] data, Clock clock) {
      // The index choice, expiry rounding, write and save scheduling all live in TileWriteTask.
      // This method only wraps its arguments and submits them.
      this.submit(new TileWriteTask(this, tileData, data, clock));
   }

   @Override
   public final void clear() {
      // Always throws, so callers must not clear this source.
      throw new UnsupportedOperationException();
   }

   public TileRequest(ze.TileDatabase store, int tileIndex, IdleTimer idleTimer, TileScheme tileScheme, String sessionId) {
      super(store, tileIndex);
      this.store = store;
      this.idleTimer = idleTimer;
      this.tileScheme = tileScheme;
   }
}
