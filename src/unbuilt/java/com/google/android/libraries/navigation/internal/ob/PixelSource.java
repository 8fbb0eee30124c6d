package com.google.android.libraries.navigation.internal.ob;

import java.nio.ByteBuffer;

/**
 * This interface represents a source of pixels to draw into a row.
 *
 */
public interface PixelSource {

  /**
   * The width of the pixel source, using the given height.
   *
   * @param height The height of the output image.
   * @return The width of the pixel source.
   */
  int getWidth(int height);

  /**
   * Writes premultiplied RGBA values into the specified buffer, one int per pixel.
   *
   * @param dest The buffer into which pixel values are written.
   * @param height The height of the image, in pixels.
   */
  void fill(ByteBuffer dest, int height);
}
