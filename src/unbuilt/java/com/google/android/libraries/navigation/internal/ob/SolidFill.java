package com.google.android.libraries.navigation.internal.ob;

import java.nio.ByteBuffer;

/**
 * A pixel source that fills its area with a single color.
 *
 */
public final class SolidFill implements PixelSource {

  /** The width of the area being filled, in pixels. */
  private final int width;

  /** The color used for the fill. */
  private final int color;

  /**
   * @param color The color of the fill.
   * @param width The width of the area to fill.
   */
  public SolidFill(int color, int width) {
    this.width = width;
    // The colour is premultiplied once here, so fill writes the same int for every pixel.
    this.color = ColorUtil.blend(color, 1.0f);
  }

  @Override
  public int getWidth(int height) {
    return width;
  }

  @Override
  public void fill(ByteBuffer dest, int height) {
    // Writes width*height ints (4 bytes each); dest needs that much room or putInt throws.
    for (int i = 0; i < width * height; i++) {
      dest.putInt(color);
    }
  }
}
