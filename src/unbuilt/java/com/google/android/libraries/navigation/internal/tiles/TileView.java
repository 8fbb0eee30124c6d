/*
 * Holds what TileOverlay.publishTile last pushed, a bitmap and the viewport it was requested for,
 * next to the view it invalidates afterwards.
 */
package com.google.android.libraries.navigation.internal.tiles;

import android.graphics.Bitmap;
import android.view.View;

import com.google.android.libraries.navigation.internal.datastore.TileCache;

final class TileView {
  public final TileCache cache;
  public Bitmap bitmap;
  public ViewportProjection viewport;
  public final View view;

  public TileView(View view, TileCache cache) {
    this.view = view;
    this.cache = cache;
  }
}
