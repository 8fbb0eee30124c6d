/*
 * Reusable lookup result holding a found flag, a fetch status, a tile and its request.
 */
package com.google.android.libraries.navigation.internal.cache;

import com.google.android.libraries.navigation.internal.diskcache.FetchStatus;
import com.google.android.libraries.navigation.internal.styling2.CachedTile;

final class EnumFormatLookupU {
  boolean found;

  FetchStatus status;

  CachedTile tile;

  TileRequest request;

  public EnumFormatLookupU() {
    // Shares reset's defaults: not found, NOT_FOUND_LOCALLY, no tile, no request.
    reset();
  }

  /**
   * Resets all fields to their initial values.
   */
  final void reset() {
    found = false;
    status = FetchStatus.NOT_FOUND_LOCALLY;
    tile = null;
    request = null;
  }
}
