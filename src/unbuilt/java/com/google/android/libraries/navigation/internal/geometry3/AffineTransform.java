package com.google.android.libraries.navigation.internal.geometry3;

/**
 * Defines a two-dimensional affine transform for performing a linear mapping from 2D coordinates to
 * other 2D coordinates that preserves the "straightness" and "parallelness" of lines.
 *
 * <p>This <em>only</em> supports transforming a pair of co-ordinates with {@link #transformPoints}.
 */
public final class AffineTransform {
  /** The current transform, stored as the top two rows of a 3x3 matrix. */
  public final float[] matrix = new float[6];
  /** The temporary matrix for scratch space during matrix multiplication. */
  public final float[] saved = new float[6];

  /**
   * Same two-row layout as matrix. The implied third row is always [0 0 1].
   */
  private static final float[] IDENTITY = {
    1, 0, 0,
    0, 1, 0
  };

  public AffineTransform() {
    copyArray(IDENTITY, matrix);
  }

  /** Applies a translation with the provided offsets after the current transform. */
  public final void translate(float dx, float dy) {
    // matrix = T * old, so points are mapped by the old transform first, then shifted. Example:
    // after scale(2, 2), translate(3, 0) maps (1, 0) to (5, 0).
    setTranslation(dx, dy);
    composeTransform();
  }

  /** Copies the {@code src} transform into the current transform. */
  public final void copyFrom(AffineTransform src) {
    copyArray(src.matrix, matrix);
  }

  /** Applies a translation with the provided offsets before the current transform. */
  public final void translateBy(float dx, float dy) {
    // matrix = old * T, so points are shifted first, then mapped. Example: after scale(2, 2),
    // translateBy(3, 0) maps (1, 0) to (8, 0).
    setTranslation(dx, dy);
    concatenateCurrent();
  }

  /** Applies a scale with the provided scale factors after the current transform. */
  public final void scale(float sx, float sy) {
    setScale(sx, sy);
    composeTransform();
  }

  /**
   * Applies a rotation of {@code angleRadians} around the Z axis (in screen space) after the
   * current transform.
   */
  public final void rotate(float angleRadians) {
    // A zero angle skips both the trig and the multiply, leaving matrix untouched. Positive angles
    // turn +x toward +y: (1, 0) maps to (cos, sin).
    if (angleRadians != 0) {
      float s = (float) Math.sin(angleRadians);
      float c = (float) Math.cos(angleRadians);
      transform[0] = c;
      transform[1] = -s;
      transform[2] = 0;

      transform[3] = s;
      transform[4] = c;
      transform[5] = 0;

      composeTransform();
    }
  }

  /** Resets {@link #matrix} to identity matrix. */
  public final void reset() {
    copyArray(IDENTITY, matrix);
  }

  @Override
  public final String toString() {
    StringBuilder buf = new StringBuilder();
    // Prints the two stored rows; the implied [0 0 1] row is not shown.
    for (int r = 0; r < 6; r += 3) {
      buf.append(matrix[r]);
      buf.append(", ");
      buf.append(matrix[r + 1]);
      buf.append(", ");
      buf.append(matrix[r + 2]);
      buf.append("\n");
    }
    return buf.toString();
  }

  /**
   * Transforms a set of source points {@code srcPts} by {@link #matrix} and places the results in
   * the destination points {@code dstPts}. Points are taken as sequential {@code {x, y}}
   * co-ordinate pairs.
   *
   * @param dstPts the destination points.
   * @param srcPts the source points.
   * @throws IllegalArgumentException if {@code dstPts} is not equal in even length to {@code srcPts}.
   */
  public final void transformPoints(float[] dstPts, float[] srcPts) {
    // Bad lengths throw before any write, so dstPts is left unchanged.
    if (((dstPts.length & 1) != 0) || (dstPts.length != srcPts.length)) {
      throw new IllegalArgumentException(
          "Destination and source arrays must be of an even, equal length.");
    }

    final int pairCount = srcPts.length >> 1;
    for (int i = 0; i < pairCount; i++) {
      // Each pair is read fully before it is written, so dstPts may be the same array as srcPts.
      final float x = srcPts[i + i];
      final float y = srcPts[i + i + 1];

      // Example: matrix [2 0 3; 0 1 0] maps (1, 4) to (5, 4).
      dstPts[i + i] = matrix[0] * x + matrix[1] * y + matrix[2];
      dstPts[i + i + 1] = matrix[3] * x + matrix[4] * y + matrix[5];
    }
  }

  private static void copyArray(float[] src, float[] dst) {
      // Copies exactly six floats; both arrays must hold at least six.
      System.arraycopy(src, 0, dst, 0, 6);
  }

  // Represents the following matrix that acts on 2D points:
  // [coef[0] coef[1] coef[2]]
  // [coef[3] coef[4] coef[5]]
  // [0       0       1     ]
  //
  // Multiplies src1 by src2 and stores the result in dst.
  private static void multiply(float[] src1, float[] src2, float[] dst) {
    // dst must not be src1 or src2. dst[0] is written while those inputs are still read for later
    // cells.
    float x = src1[0] * src2[0];
    float y = x +        src1[1] * src2[3];
    dst[0] = y;

            x = src1[0] * src2[1];
    y = x +        src1[1] * src2[4];
    dst[1] = y;

            x = src1[0] * src2[2];
    y = x +        src1[1] * src2[5];
    x = y +        src1[2];
    dst[2] = x;

            x = src1[3] * src2[0];
    y = x +        src1[4] * src2[3];
    dst[3] = y;

            x = src1[3] * src2[1];
    y = x +        src1[4] * src2[4];
    dst[4] = y;

            x = src1[3] * src2[2];
    y = x +        src1[4] * src2[5];
    x = y +        src1[5];
    dst[5] = x;
  }

  // Multiplies the temporary transform by the current matrix, so that matrix = transform * saved.
  private final void composeTransform() {
    // The copy avoids passing matrix as both input and output of multiply, which would corrupt it.
    copyArray(matrix, saved);
    multiply(transform, saved, matrix);
  }

  private final void setTranslation(float dx, float dy) {
    transform[0] = 1;
    transform[1] = 0;
    transform[2] = dx;

    transform[3] = 0;
    transform[4] = 1;
    transform[5] = dy;
  }

  /** Sets {@link #transform} to a scale matrix with the provided scale factors. */
  public final void setScale(float sx, float sy) {
    // matrix is unchanged until transform is composed or concatenated.
    transform[0] = sx;
    transform[1] = 0;
    transform[2] = 0;

    transform[3] = 0;
    transform[4] = sy;
    transform[5] = 0;
  }

  // Multiplies the current matrix by the temporary transform, so that matrix = saved * transform.
  public final void concatenateCurrent() {
    copyArray(matrix, saved);
    multiply(saved, transform, matrix);
  }

  /**
   * A temporary matrix to hold the next transform to be multiplied by the current matrix to form a
   * new composite matrix.
   */
  public final float[] transform = new float[6];
}
