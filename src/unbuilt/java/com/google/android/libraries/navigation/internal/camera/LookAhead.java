/*
 * Builds LookAhead values whose two ratios first pass through clamp. clamp turns NaN into 0 and
 * hands any other value, with bounds -1 and 1, to s3.a_2.a.
 */
package com.google.android.libraries.navigation.internal.camera;

/** Camera look-ahead ratios. See {@link #create(float, float)}. */
public abstract class LookAhead {

  public static LookAhead create(float x, float y) {
    return new LookAheadRatios(clamp(x), clamp(y));
  }

  public abstract float getRatioX();

  public abstract float getRatioY();

  private static float clamp(float value) {
    if (Float.isNaN(value)) {
      return 0f;
    } else {
      return s3.a_2.a(value, -1, 1);
    }
  }
}
