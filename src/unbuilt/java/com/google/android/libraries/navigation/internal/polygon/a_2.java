package com.google.android.libraries.navigation.internal.polygon;

import java.util.Arrays;

/** A quadrilateral given by its four corners. */
public final class a_2 extends f_2 {

  public final c_2[] a;

  /**
   * Constructs a new quadrilateral without copying the corner array.
   * @param corners an array of 4 corners
   */
  public a_2(c_2[] corners) {
    // The caller's array is kept, not copied, so later changes to it change this shape, its
    // equality and its hash.
    a = corners;
    int lon0 = corners[0].a;

    for (int i = 1; i < 4; i++) {
      int lon = corners[i].a;
    }
  }

  /** Returns whether exactly one edge of the quadrilateral crosses the ray from p. */
  public boolean a(c_2 p) {
    // The last check closes the loop from a[3] back to a[0]. Only exactly one crossing returns
    // true, so three crossings return false.
    int crossCount = 0;
    if (c_2.e(a[0], a[1], p)) { ++crossCount; }
    if (c_2.e(a[1], a[2], p)) { ++crossCount; }
    if (c_2.e(a[2], a[3], p)) { ++crossCount; }
    if (c_2.e(a[3], a[0], p)) { ++crossCount; }
    return (crossCount == 1);
  }

  @Override public boolean equals(Object o) {
    if (this == o) { return true; }
    if (o instanceof a_2) {
      a_2 quad = (a_2) o;
      // Corners are compared pairwise in order, so the same corners listed from a different start
      // are not equal.
      return Arrays.equals(a, quad.a);
    }
    return false;
  }

  @Override public int hashCode() {
    return Arrays.hashCode(a);
  }

  @Override
  public String toString() {
    return "[" + a[0] + "," + a[1] + "," 
      + a[2] + "," + a[3] + "]";
  }
}
