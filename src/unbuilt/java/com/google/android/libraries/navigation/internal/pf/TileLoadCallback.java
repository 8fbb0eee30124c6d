/*
 * Handles a level result from the request cache: for each id listed in the level's b, it asks the
 * controller's tile manager for that building through c with a TileStoreCallback carrying the
 * level and a time. Nothing happens when the manager is null. The time is read once before the
 * loop, so all buildings from one result share it, and storeTile compares each of them with that
 * one value.
 */
package com.google.android.libraries.navigation.internal.pf;

import com.google.android.libraries.navigation.internal.pg.c_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.util.List;

/**
 * Loads every building listed by a level, storing each with that level and the time of the
 * request.
 */
public final class TileLoadCallback implements ResultCallback {
  public final IndoorMapController controller;

  public TileLoadCallback(IndoorMapController controller) {
    this.controller = controller;
  }

  @Override
  public void onResult(Object result) {
    final c_2 tileKey = (c_2) result;
    h_2 tileManager;
    synchronized (controller) {
      tileManager = controller.tileManager;
    }
    if (tileManager != null) {
      final com.google.android.libraries.navigation.internal.rb.j_2 timestamps = controller.timestamps;
      List bounds = tileKey.b;
      int count = ((lr_2) bounds).c;
      final long now = timestamps.a();
      for (int i = 0; i < count; i++) {
        final com.google.android.libraries.geo.mapcore.api.model.i_2 id =
            (com.google.android.libraries.geo.mapcore.api.model.i_2) bounds.get(i);

        tileManager.c(id, new TileStoreCallback(controller, tileKey, now));
      }
    }
  }
}
