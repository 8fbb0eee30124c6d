package com.google.android.libraries.navigation.internal.util2;

import android.opengl.Matrix;

/**
 * Collection of matrix math functions for 4x4 homogeneous transform matrices.
 */
public final class MatrixMath {
  /**
   * Scratch buffer used only when the output aliases both inputs; multiply locks on it for the
   * whole compute-and-copy.
   */
  public static final float[] tempMatrix = new float[16];

  /**
   * Helper function that sets the output matrix to the multiplication of aMatrix1 and aMatrix2.
   *
   * <p>The given output matrix can be the same as one of the input matrices.
   */
  public static void multiply(float[] aOutputMatrix, float[] aMatrix1, float[] aMatrix2) {
    if (aOutputMatrix == aMatrix2) {
      // Every output element reads both inputs, so the product goes to tempMatrix first and is
      // copied back afterwards.
      if (aOutputMatrix == aMatrix1) { // Out is the same as both inputs
        synchronized (tempMatrix) {
          multiplyInto(tempMatrix, aMatrix1, aMatrix2);
          System.arraycopy(tempMatrix, 0, aOutputMatrix, 0, 16);
        }
      } else { // Out is the same as aMatrix2 only
        // In place over aMatrix2: output group ind..ind+3 reads only the same group of aMatrix2,
        // so saving it in x, y, z, w first keeps the inputs intact.
        final int NoOfRows = 4;
        for (int i = 0; i < NoOfRows; i++) {
          final int ind = 4 * i;
          float x = aOutputMatrix[ind];
          float y = aOutputMatrix[ind + 1];
          float z = aOutputMatrix[ind + 2];
          float w = aOutputMatrix[ind + 3];
          // Unroll the loop
          aOutputMatrix[ind] = aMatrix1[0] * x + aMatrix1[4] * y + aMatrix1[8] * z + aMatrix1[12] * w;
          aOutputMatrix[ind + 1] = aMatrix1[1] * x + aMatrix1[5] * y + aMatrix1[9] * z + aMatrix1[13] * w;
          aOutputMatrix[ind + 2] = aMatrix1[2] * x + aMatrix1[6] * y + aMatrix1[10] * z + aMatrix1[14] * w;
          aOutputMatrix[ind + 3] = aMatrix1[3] * x + aMatrix1[7] * y + aMatrix1[11] * z + aMatrix1[15] * w;
        }
      }
    } else {
      // Out is the same as aMatrix1 only or different from both
      multiplyInto(aOutputMatrix, aMatrix1, aMatrix2);
    }
  }

  /**
   * Column-major, as in android.opengl.Matrix: the result is aMatrix1 times aMatrix2. The output
   * may be aMatrix1, since column i of aMatrix1 is read before it is overwritten, but it must not
   * be aMatrix2.
   */
  public static void multiplyInto(float[] aOutputMatrix, float[] aMatrix1, float[] aMatrix2) {
    int i = 0;
    final int NoOfColumns = 4;
    final int TotalElement = 16;
    while (i < NoOfColumns) {
      float x = aMatrix1[i];
      float y = aMatrix1[i + NoOfColumns];
      float z = aMatrix1[i + 2 * NoOfColumns];
      float w = aMatrix1[i + 3 * NoOfColumns];
      int ind = 0;
      while (ind < TotalElement) {
        aOutputMatrix[ind + i] = aMatrix2[ind] * x + aMatrix2[ind + 1] * y + aMatrix2[ind + 2] * z + aMatrix2[ind + 3] * w;
        ind += 4;
      }
      i++;
    }
  }

  /**
   * Multiply a matrix and a row-vector, writing the result into rowOut starting inserting at
   * rowOffset.
   */
  public static void multiplyRow(float[] rowOut, int rowOffset, float[] matrix, float[] row) {
    // Element j is the sum over k of matrix[j + 4k] * row[k]. All products are taken before any
    // write, so rowOut may be row itself at offset 0.
    float x = matrix[0] * row[0];
    float y = matrix[4] * row[1];
    float z = matrix[8] * row[2];
    float w = matrix[12] * row[3];

    float x1 = matrix[1] * row[0];
    float y1 = matrix[5] * row[1];
    float z1 = matrix[9] * row[2];
    float w1 = matrix[13] * row[3];

    float x2 = matrix[2] * row[0];
    float y2 = matrix[6] * row[1];
    float z2 = matrix[10] * row[2];
    float w2 = matrix[14] * row[3];

    float x3 = matrix[3] * row[0];
    float y3 = matrix[7] * row[1];
    float z3 = matrix[11] * row[2];
    float w3 = matrix[15] * row[3];

    rowOut[rowOffset] = x + y + z + w;
    rowOut[rowOffset + 1] = x1 + y1 + z1 + w1;
    rowOut[rowOffset + 2] = x2 + y2 + z2 + w2;
    rowOut[rowOffset + 3] = x3 + y3 + z3 + w3;
  }

  /** Sets `matrix` to an identity matrix. */
  public static void setIdentity(float[] matrix) {
    Matrix.setIdentityM(matrix, 0);
  }

  /** Post-multiplies matrix M, by a translation matrix that will translate using x, y and z. */
  public static void translate(float[] M, float x, float y, float z) {
    Matrix.translateM(M, 0, x, y, z);
  }

  /** Inverts matrix A and writes the result into B. */
  public static void invert(float[] B, float[] A) {
    Matrix.invertM(B, 0, A, 0);
  }

  /**
   * Euclidean length, e.g. (3, 4, 0) gives 5.
   */
  public static float length(float x, float y, float z) {
    return (float) Math.sqrt(x * x + y * y + z * z);
  }
}
