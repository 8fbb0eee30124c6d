package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.navigation.internal.pg.c_2;

/** Callback that resets a loaded building's level when it is still the given level. */
public final class TileRemovalCallback implements e_2 {
  public final IndoorMapController controller;
  public final c_2 tileKey;

  public TileRemovalCallback(IndoorMapController controller, c_2 tileKey) {
    this.controller = controller;
    this.tileKey = tileKey;
  }

  @Override
  public void a(Object buildingLite) {
    final com.google.android.libraries.navigation.internal.pg.a_2 building =
        (com.google.android.libraries.navigation.internal.pg.a_2) buildingLite;
    final c_2 levelKey;
    synchronized (controller) {
      // The level is read and reset under the same controller lock, so a level set in between by
      // another update is not cleared.
      levelKey = controller.levelState.a(building);
      // Levels are compared by position, so the reset is skipped once the building has moved to
      // another level.
      if (levelKey != null && levelKey.a().equals(tileKey.a())) {
        // The building is still on the given level: clear its level.
        controller.applyTileUpdate(null, building);
      }
    }
  }
}
