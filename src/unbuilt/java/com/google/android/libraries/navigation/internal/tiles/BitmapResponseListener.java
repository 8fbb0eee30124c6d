/*
 * Stores the tile bitmap response on the overlay, scaled back up to the viewport when the request
 * was downsampled, then tries to publish the tile.
 */
package com.google.android.libraries.navigation.internal.tiles;

import android.graphics.Bitmap;

import com.google.android.libraries.navigation.internal.b.y_2;

final class BitmapResponseListener implements y_2 {
  final int sampleSize;
  final TileOverlay tile;

  public BitmapResponseListener(final TileOverlay tile, final int sampleSize) {
    this.sampleSize = sampleSize;
    this.tile = tile;
  }

  @Override
  public final void b(final Object response) {
    // A sampleSize of 1 means no downsampling; a null response also takes the else branch and
    // clears the bitmap, which keeps isReady false while an image request is pending.
    if (sampleSize > 1 && response != null) {
      final TileOverlay tile = this.tile;
      int width = tile.viewport.viewWidth;
      int height = tile.viewport.viewHeight;
      // Scales to the viewport current when the response arrives, for example 3000×1000 for a
      // request made with sampleSize 2.
      final Bitmap scaled = Bitmap.createScaledBitmap((Bitmap) response, width, height, false);
      tile.bitmap = scaled;
    } else {
      tile.bitmap = (Bitmap) response;
    }

    tile.publishTile();
  }
}
