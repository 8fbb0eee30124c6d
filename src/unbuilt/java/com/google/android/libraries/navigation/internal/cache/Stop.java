/*
 * Immutable pair of a cached tile and a boolean fromCache flag, both fixed at construction.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.styling2.CachedTile;

final class Stop {
  public final CachedTile tile;

  public final boolean fromCache;

  public Stop(CachedTile tile, boolean fromCache) {
    this.tile = tile;
    this.fromCache = fromCache;
  }
}
