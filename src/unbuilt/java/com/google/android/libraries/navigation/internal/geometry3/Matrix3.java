/*
 * Holds a 3x3 float matrix in a flat nine-element row-major array, starting as the identity, with
 * a single-cell setter and a text dump.
 */
package com.google.android.libraries.navigation.internal.geometry3;

// A 3x3 matrix stored in row-major order.
public final class Matrix3 {
  public final float[] values;

  public Matrix3() {
    values = new float[9];
    values[0] = 1;
    values[1] = 0;
    values[2] = 0;
    values[3] = 0;
    values[4] = 1;
    values[5] = 0;
    values[6] = 0;
    values[7] = 0;
    values[8] = 1;
  }

  /**
   * Maps row and col to 3 * row + col; for example, row 2, col 1 writes values[7].
   */
  public final void set(int row, int col, float value) {
    values[3 * row + col] = value;
  }

  @Override
  public final String toString() {
    StringBuilder buf = new StringBuilder();
    for (int r = 0; r < 9; r += 3) {
      buf.append(values[r] + ", " + values[r + 1] + ", " + values[r + 2] + "\n");
    }
    return buf.toString();
  }
}
