package com.google.android.libraries.navigation.internal.geometry3;

import java.util.Arrays;

// Utility class for packing 3d vectors into float arrays.
public final class Vec {
  // Creates a vector with each coordinate initialized to 0.
  public Vec() {
    // Four slots, though only three are used; the fourth stays 0 unless set directly.
    values = new float[4];
    values[0] = 0;
    values[1] = 0;
    values[2] = 0;
  }

  public Vec(Vec src) {
    values = new float[4];
    values[0] = src.values[0];
    values[1] = src.values[1];
    values[2] = src.values[2];
  }

  // Creates the unit vector along the Z axis; the data is not read.
  public Vec(byte[] data) {
    values = new float[4];
    values[0] = 0;
    values[1] = 0;
    values[2] = 1;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (other instanceof Vec) {
      Vec rhs = (Vec) other;
      // Compares all four slots bitwise, so 0.0f and -0.0f differ while NaN equals NaN.
      return Arrays.equals(rhs.values, values);
    }
    return false;
  }

  @Override
  public final String toString() {
    return "[" + values[0] + ", " + values[1] + ", " + values[2] + "]";
  }

  /** A packed array containing the X, Y, and Z coordinates of the vector. */
  public final float[] values;
}
