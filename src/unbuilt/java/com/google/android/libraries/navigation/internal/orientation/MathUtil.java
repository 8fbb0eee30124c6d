package com.google.android.libraries.navigation.internal.orientation;

/** Simple math utilities. */
public final class MathUtil {

  /** Computes a weighted average. */
  public static float weightedAverage(float weight, float a, float b) {
    // A weight of 1 returns a and 0 returns b, e.g. weightedAverage(0.8, 10, 20) = 12.
    return (a * weight) + (b * (1 - weight));
  }

  /**
   * Normalizes an angle in degrees to a specific range.
   *
   * @param val the angle to normalize
   * @param min the minimum value of the range
   * @param max the maximum value of the range
   * @return the normalized angle
   */
  public static float normalizeAngle(float val, float min, float max) {
    // The result lies in [min, max) when max - min is 360, e.g. 190 in [-180, 180) becomes -170.
    while (val >= max) {
      val += -360.0f;
    }
    // Each loop step moves by 360, so a large input takes many iterations.
    while (val < min) {
      val += 360.0f;
    }
    return val;
  }

}
