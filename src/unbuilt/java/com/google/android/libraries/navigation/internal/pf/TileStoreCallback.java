/*
 * Passes the loaded building to storeTile together with the level and time captured when the
 * callback was made, so storeTile can place the building on that level and drop the result when a
 * newer time is already stored.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.navigation.internal.pg.c_2;

/** Callback that stores a loaded building with its reference level and request time. */
public final class TileStoreCallback implements e_2 {
  public final IndoorMapController controller;
  public final c_2 tileKey;
  public final long timestamp;

  public TileStoreCallback(IndoorMapController controller, c_2 tileKey, long timestamp) {
    this.controller = controller;
    this.tileKey = tileKey;
    this.timestamp = timestamp;
  }

  @Override
  public void a(Object buildingLite) {
    controller.storeTile(
        tileKey, (com.google.android.libraries.navigation.internal.pg.a_2) buildingLite, timestamp);
  }
}
