/*
 * Wraps a 16-float OpenGL-style 4x4 matrix with an isIdentity flag that records whether the matrix
 * is known to be the identity. The constructor and setIdentity set the flag, and copyFrom copies
 * it. Every mutator clears it without inspecting the resulting values, so a false flag does not
 * prove the matrix differs from identity.
 */
package com.google.android.libraries.navigation.internal.geometry3;

import android.opengl.Matrix;

import com.google.android.libraries.navigation.internal.util2.MatrixMath;

// 4x4 OpenGL Matrix.
public final class Matrix2 {
  // True while the matrix is known to be the identity matrix.
  public boolean isIdentity;

  public final float[] values;

  public Matrix2() {
    values = new float[16];
    MatrixMath.setIdentity(values);
    isIdentity = true;
  }

  /**
   * Writes entries 12 to 14, the translation slots in the android.opengl.Matrix column-major
   * layout, replacing any earlier translation instead of composing with it.
   */
  public final void translate(float x, float y, float z) {
    values[12] = x;
    values[13] = y;
    values[14] = z;
    isIdentity = false;
  }

  /**
   * Call after writing values directly so the flag no longer claims identity.
   */
  public final void markModified() {
    isIdentity = false;
  }

  /** {@link android.opengl.Matrix#rotateM(float[], int, float, float, float, float)} */
  public final void rotate(Vec axis, float angle) {
    float x = axis.values[0];
    float y = axis.values[1];
    float z = axis.values[2];

    // tempMatrix is a static scratch buffer, so it stays locked from filling to multiplication;
    // setRotateM takes the angle in degrees.
    synchronized (MatrixMath.tempMatrix) {
      Matrix.setRotateM(MatrixMath.tempMatrix, 0, angle, x, y, z);
      MatrixMath.multiplyInto(values, values, MatrixMath.tempMatrix);
    }
    isIdentity = false;
  }

  public final void scale(float x, float y, float z) {
    Matrix.scaleM(values, 0, x, y, z);
    isIdentity = false;
  }

  public final void translateBy(float x, float y, float z) {
    MatrixMath.translate(values, x, y, z);
    isIdentity = false;
  }

  public final void copyFrom(Matrix2 rhs) {
    System.arraycopy(rhs.values, 0, values, 0, 16);
    isIdentity = rhs.isIdentity;
  }

  public final void setIdentity() {
    MatrixMath.setIdentity(values);
    isIdentity = true;
  }

  @Override
  public final String toString() {
    StringBuilder buf = new StringBuilder();
    // Prints the sixteen stored floats in storage order, breaking the line after every fourth (r =
    // 3, 7, 11, 15).
    for (int r = 0; r < 16; r++) {
      buf.append(values[r] + "  ");
      if (r % 4 == 3) {
        buf.append("\n");
      }
    }
    return buf.toString();
  }
}
