/*
 * Runs on BitmapTileDrawer's executor: it draws the drawer's view onto a canvas over the bitmap,
 * lets the drawer see the finished bitmap, then passes it to the callback through
 * SnapshotRenderer.deliverSnapshot.
 */
package com.google.android.libraries.navigation.internal.tiles;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.android.libraries.navigation.internal.datastore.SnapshotRenderer;
import com.google.android.libraries.navigation.internal.map.MapContext;

// Draws the view into the bitmap and hands the result to the callback.
public final class TileDrawTask implements Runnable {
  public final BitmapTileDrawer drawer;
  public final Bitmap bitmap;
  public final MapContext callback;

  public TileDrawTask(final BitmapTileDrawer drawer, final Bitmap bitmap, final MapContext callback) {
    this.drawer = drawer;
    this.bitmap = bitmap;
    this.callback = callback;
  }

  @Override
  public final void run() {
    Bitmap bitmap = this.bitmap;
    // Canvas(Bitmap) needs a mutable bitmap and throws IllegalStateException otherwise.
    final Canvas canvas = new Canvas(bitmap);
    final BitmapTileDrawer drawer = this.drawer;
    drawer.view.draw(canvas);
    drawer.onSnapshotDrawn(bitmap);
    // Delivery comes last so the callback only receives a fully drawn bitmap.
    SnapshotRenderer.deliverSnapshot(callback, bitmap);
  }
}
