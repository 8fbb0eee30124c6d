/*
 * Draws a white disc with a soft edge into a square image whose width equals its height, writing
 * one premultiplied int per pixel, row by row.
 */
package com.google.android.libraries.navigation.internal.ob;

import java.nio.ByteBuffer;

/** A pixel source drawing a white circle with a soft edge. */
public final class CircleFill implements PixelSource {

  /** Creates an instance. */
  public CircleFill() {}

  @Override
  public int getWidth(int height) {
    return height;
  }

  @Override
  public void fill(ByteBuffer dest, int height) {
    for (int y = 0; y < height; y++) {
      float pixelSize = 1.0f;
      float left = pixelSize * y;
      for (int x = 0; x < height; x++) {
        float w2 = 0.5f * pixelSize * height;
        float dx = left + 0.5f * pixelSize - w2;
        float bottom = pixelSize * x;
        float dy = bottom + 0.5f * pixelSize - w2;
        float feather = 0.25f * pixelSize;
        float w2i = w2 - feather;
        float minRadius2 = w2i * w2i;
        float diam = w2 + feather;
        float radius2 = dx * dx + dy * dy;
        float maxRadius2 = diam * diam;
        // Alpha is 1 near the centre and falls to 0 at radius w2 - feather. For height 4, a pixel
        // whose centre lies 0.5 and 1.5 away has radius2 2.5, giving (3.0625 - 2.5) / 2 ≈ 0.28.
        float alpha =
            Math.max(0.0f, Math.min(1.0f, (minRadius2 - radius2) * (1.0f / (maxRadius2 - minRadius2))));
        dest.putInt(ColorUtil.blend(0xffffffff, alpha));
      }
    }
  }
}
