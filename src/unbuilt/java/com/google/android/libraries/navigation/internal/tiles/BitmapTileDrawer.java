/*
 * Renders snapshots off the calling thread: drawSnapshot wraps the target bitmap and callback in a
 * TileDrawTask and hands it to the executor kept by SnapshotRenderer, so the callback is reached
 * only after the task has run there.
 */
package com.google.android.libraries.navigation.internal.tiles;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.libraries.navigation.internal.datastore.SnapshotRenderer;
import com.google.android.libraries.navigation.internal.datastore.TileFactory;
import com.google.android.libraries.navigation.internal.map.MapContext;

import java.util.concurrent.Executor;

// Draws snapshots of the view on the renderer's executor.
public final class BitmapTileDrawer extends SnapshotRenderer {

  protected BitmapTileDrawer(
      final View mapView,
      final View headerView,
      final View footerView,
      final Executor executor,
      final TileFactory tileFactory) {
    super(mapView, headerView, executor, tileFactory);
  }

  @Override
  protected final void drawSnapshot(Bitmap bitmap, final MapContext callback) {
    // A new task per call, so overlapping snapshots each carry their own bitmap and callback.
    TileDrawTask task = new TileDrawTask(this, bitmap, callback);
    executor.execute(task);
  }
}
