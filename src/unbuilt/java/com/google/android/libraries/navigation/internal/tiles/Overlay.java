/*
 * Declares canvas drawing under a ViewportProjection, a z-index, and a hit test at screen
 * coordinates.
 */
package com.google.android.libraries.navigation.internal.tiles;

import android.graphics.Canvas;

public interface Overlay {
  void draw(Canvas canvas, ViewportProjection viewport);

  float getZIndex();

  boolean hitTest(float x, float y);
}
