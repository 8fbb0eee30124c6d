/*
 * Passes the loaded building to storeTile with no level and the time captured at creation;
 * applyTileUpdate then records -1 for the building unless a newer time is already stored.
 */
package com.google.android.libraries.navigation.internal.pf;

/** Callback that stores a loaded building without a reference level. */
public final class TileTimeCallback implements e_2 {
  public final IndoorMapController controller;
  public final long timestamp;

  public TileTimeCallback(IndoorMapController controller, long timestamp) {
    this.controller = controller;
    this.timestamp = timestamp;
  }

  @Override
  public void a(Object buildingLite) {
    controller.storeTile(
        null, (com.google.android.libraries.navigation.internal.pg.a_2) buildingLite, timestamp);
  }
}
