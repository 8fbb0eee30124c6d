/*
 * Stores the two look-ahead ratios as immutable public fields and gives them value semantics
 * against any LookAhead.
 */
package com.google.android.libraries.navigation.internal.camera;

/** Value implementation of {@link LookAhead}. */
public final class LookAheadRatios extends LookAhead {

  public final float ratioX;

  public final float ratioY;

  public LookAheadRatios(float ratioX, float ratioY) {
    this.ratioX = ratioX;
    this.ratioY = ratioY;
  }

  @Override
  public float getRatioX() {
    return ratioX;
  }

  @Override
  public float getRatioY() {
    return ratioY;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LookAhead) {
      LookAhead that = (LookAhead) o;
      // Bit-pattern comparison treats NaN as equal to NaN and 0.0f as different from -0.0f.
      // LookAhead.create maps NaN to 0 before it gets here, but this public constructor takes its
      // values as given.
      return ((Float.floatToIntBits(this.ratioX) == Float.floatToIntBits(that.getRatioX()))
           && (Float.floatToIntBits(this.ratioY) == Float.floatToIntBits(that.getRatioY())));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes ratioX and then ratioY with the same multiply-then-XOR scheme as CameraPositionValue,
    // so the order of the two ratios affects the hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(ratioX);
    h$ *= 1000003;
    h$ ^= Float.floatToIntBits(ratioY);
    return h$;
  }

  @Override
  public String toString() {
    return "LookAhead{"
        + "ratioX=" + ratioX + ", "
        + "ratioY=" + ratioY
        + "}";
  }

}
