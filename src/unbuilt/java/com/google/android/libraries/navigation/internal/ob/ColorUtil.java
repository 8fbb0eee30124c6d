package com.google.android.libraries.navigation.internal.ob;

public final class ColorUtil {

  /**
   * Converts the specified ARGB color into an RGBA color (MSB) whose A component is the input's
   * alpha scaled by the supplied opacity, and whose RGB components are premultiplied by that alpha.
   */
  static int blend(int rgb, float opacity) {
    float a = opacity * (((rgb >> 24) & 0xff) / 255.0f);
    int r = (int) (a * ((rgb >> 16) & 0xff));
    int g = (int) (a * ((rgb >> 8) & 0xff));
    int b = (int) (a * ((rgb >> 0) & 0xff));
    // For 0x80FF0000 at opacity 1, a is about 0.502, so r = 128 and the result is 0x80000080.
    return (r << 24) + (g << 16) + (b << 8) + ((int) (255 * a));
  }
}
