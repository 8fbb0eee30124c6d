/*
 * Writes into a caller-supplied array the point at a given distance from (x, y), in one of nine
 * directions: the centre or a compass point, with y growing southward. Diagonal steps divide the
 * distance by sqrt(2) on each axis, so the point stays the full distance away.
 */
package com.google.android.libraries.navigation.internal.ob;

import com.google.android.libraries.navigation.internal.messages5.Alignment;

/**
 * Computes points offset from a position in a given direction.
 *
 */
public final class Offsets {
  /** Cached sqrt(2). */
  static final float diagonal = (float) Math.sqrt(2);

  public static void offsetByDirection(
          float x, float y, float distance, Alignment direction, float[] point) {
    // Cases follow Alignment's declaration order. An ordinal outside 0–8 leaves point unchanged,
    // and point needs at least two elements.
    switch (direction.ordinal()) {
      case 0: // center
        point[0] = x;
        point[1] = y;
        break;
      case 1: // west
        point[0] = x - distance;
        point[1] = y;
        break;
      case 2: // east
        point[0] = x + distance;
        point[1] = y;
        break;
      case 3: // north
        point[0] = x;
        point[1] = y - distance;
        break;
      case 4: // northwest
        // For distance 10, each axis moves about 7.07.
        point[0] = x - distance / diagonal;
        point[1] = y - distance / diagonal;
        break;
      case 5: // northeast
        point[0] = x + distance / diagonal;
        point[1] = y - distance / diagonal;
        break;
      case 6: // south
        point[0] = x;
        point[1] = y + distance;
        break;
      case 7: // southwest
        point[0] = x - distance / diagonal;
        point[1] = y + distance / diagonal;
        break;
      case 8: // southeast
        point[0] = x + distance / diagonal;
        point[1] = y + distance / diagonal;
        break;
    }
  }
}
