/*
 * Holds a point list and a vector. The constructor appends the given points to the instance's own
 * list. It also sets the first three components of a Vec built from matrix to half their value
 * plus the matching offset component.
 */
package com.google.android.libraries.navigation.internal.viewport2;

import com.google.android.libraries.navigation.internal.geometry.Vec;

import java.util.ArrayList;

public final class ViewTransform {
  static {
    new ViewTransform(new ArrayList<>(), new Vec(), new Vec());
  }

  public final int count;

  public final ArrayList points = new ArrayList<>();

  public final Vec matrix;

  public ViewTransform(ArrayList points, Vec offset, Vec matrix) {
    this.count = 0;
    this.points.addAll(points);
    this.matrix = new Vec(matrix);

    // Halve the copied vector, then add the offset.
    float[] values = this.matrix.values;
    // Example: matrix (4, 6, 8) with offset (1, 1, 1) gives (3, 4, 5).
    float x = values[0] *= 0.5f;
    float y = values[1] *= 0.5f;
    float z = values[2] *= 0.5f;
    float[] offsetValues = offset.values;
    values[0] = x + offsetValues[0];
    values[1] = y + offsetValues[1];
    values[2] = z + offsetValues[2];
  }

  /** Always returns false. */
  public boolean isClipped() {
    return false;
  }
}
