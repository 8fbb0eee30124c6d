/*
 * Immutable four-sided icon padding in int units. equals matches any IconPaddingBase whose four
 * getters return the same values, and hashCode mixes the same four fields in left, top, right,
 * bottom order.
 */
package com.google.android.libraries.navigation.internal.styling2;

/** Internal implementation of {@link IconPaddingBase}. */
public final class IconPadding extends IconPaddingBase {
  public final int paddingLeft;
  public final int paddingTop;
  public final int paddingRight;
  public final int paddingBottom;

  public IconPadding(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom) {
    this.paddingLeft = paddingLeft;
    this.paddingTop = paddingTop;
    this.paddingRight = paddingRight;
    this.paddingBottom = paddingBottom;
  }

  @Override
  public int getPaddingBottom() {
    return paddingBottom;
  }

  @Override
  public int getPaddingLeft() {
    return paddingLeft;
  }

  @Override
  public int getPaddingRight() {
    return paddingRight;
  }

  @Override
  public int getPaddingTop() {
    return paddingTop;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparing through getters means any IconPaddingBase with the same four sides is equal,
    // whatever its class.
    if (o instanceof IconPaddingBase) {
      IconPaddingBase that = (IconPaddingBase) o;
      return this.paddingLeft == that.getPaddingLeft()
          && this.paddingTop == that.getPaddingTop()
          && this.paddingRight == that.getPaddingRight()
          && this.paddingBottom == that.getPaddingBottom();
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each side in turn, multiplies by 1000003 and then XORs in that side, so
    // the same values in a different order usually give a different hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.paddingLeft;
    h$ *= 1000003;
    h$ ^= this.paddingTop;
    h$ *= 1000003;
    h$ ^= this.paddingRight;
    h$ *= 1000003;
    h$ ^= this.paddingBottom;
    return h$;
  }

  @Override
  public String toString() {
    return "IconPadding{"
        + "paddingLeft=" + paddingLeft + ", "
        + "paddingTop=" + paddingTop + ", "
        + "paddingRight=" + paddingRight + ", "
        + "paddingBottom=" + paddingBottom
        + "}";
  }
}
