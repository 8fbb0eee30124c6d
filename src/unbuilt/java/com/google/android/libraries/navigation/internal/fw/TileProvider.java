/*
 * Read side of TileCache: per-index tile loaders, the committed state number, and a timestamp.
 */
package com.google.android.libraries.navigation.internal.fw;

public interface TileProvider {
   TileLoadCallback getTile(int tileIndex);

   int getState();

   long getTimestamp();
}
