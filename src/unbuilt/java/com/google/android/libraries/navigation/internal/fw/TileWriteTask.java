/*
 * Supplier built for one fetched tile. It picks the tile index, turns the scheme's road graph
 * expiration into whole seconds, writes the bytes to the request's store, and then asks the idle
 * timer to schedule a save. It returns null.
 */
package com.google.android.libraries.navigation.internal.fw;

import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.dt.TileEntry;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.yg.Supplier2;

final class TileWriteTask implements Supplier2 {
   final TileEntry tileData;
   final byte[] data;
   final Clock clock;
   final TileRequest owner;

   public TileWriteTask(TileRequest owner, TileEntry tileData, byte[] data, Clock clock) {
      this.tileData = tileData;
      this.data = data;
      this.clock = clock;
      this.owner = owner;
   }

   @Override
   public final Object get() {
      TileEntry entry = this.tileData;
      TileRequest request = this.owner;
      // Use the entry's own index when it is set, otherwise the request's.
      int index;
      // Example: if this bit is set and the entry's tileIndex is 7, the tile is written at 7 even
      // when the request was for another index.
      if ((entry.presenceBits & 0x100) != 0) {
         index = entry.tileIndex;
      } else {
         index = request.tileIndex;
      }

      long expirationMillis = request.tileScheme.expirationTimeMillis(ResponseStatus.GMM_ROAD_GRAPH, this.clock);
      // -1 means the tile never expires; otherwise round up to whole seconds.
      request.store.writeTile(this.data, index,
            expirationMillis == -1L ? Long.MAX_VALUE : (expirationMillis + 999L) / 1000L);
      // While a save is already pending, further writes queue no additional save.
      this.owner.idleTimer.scheduleSave();
      return null;
   }
}
