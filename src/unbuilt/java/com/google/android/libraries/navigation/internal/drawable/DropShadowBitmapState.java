/*
 * Immutable value that holds drop shadow parameters: blur radius, x and y offsets in pixels, and
 * color. It also holds the ConstantState of the drawable being shadowed. The constructor rejects a
 * null constantState, because equals, hashCode and toString all dereference it. equals accepts any
 * DropShadowState and reads its fields through the getters. hashCode and toString also include a
 * keepOriginalSize entry that is fixed at false.
 */
package com.google.android.libraries.navigation.internal.drawable;

import android.graphics.drawable.Drawable.ConstantState;

/** Drop shadow parameters for the constant state of a shadowed drawable. */
public final class DropShadowBitmapState extends DropShadowState {
  private final ConstantState constantState;
  private final int shadowRadiusPx;
  private final int shadowDxPx;
  private final int shadowDyPx;
  private final int shadowColor;


  /**
   * Radius and offsets are stored as given, with no range checks; constantState is the only
   * argument that is validated.
   */
  public DropShadowBitmapState(ConstantState constantState, int shadowRadiusPx, int shadowDxPx, int shadowDyPx, int shadowColor) {
    if (constantState == null) {
      throw new NullPointerException("Null constantState");
    }
    this.constantState = constantState;
    this.shadowRadiusPx = shadowRadiusPx;
    this.shadowDxPx = shadowDxPx;
    this.shadowDyPx = shadowDyPx;
    this.shadowColor = shadowColor;
  }

  @Override
  public final int getShadowColor() {
    return shadowColor;
  }

  @Override
  public final int getShadowDxPx() {
    return shadowDxPx;
  }

  @Override
  public final int getShadowDyPx() {
    return shadowDyPx;
  }

  @Override
  public final int getShadowRadiusPx() {
    return shadowRadiusPx;
  }

  /** Returns the constant state of the drawable being shadowed. */
  @Override
  public final ConstantState getConstantState() {
    return constantState;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Because the other object is read through getters, an instance of another DropShadowState
    // subclass is equal when its getters return the same five values.
    if (o instanceof DropShadowState) {
      DropShadowState that = (DropShadowState) o;
      if (this.constantState.equals(that.getConstantState())
          && this.shadowRadiusPx == that.getShadowRadiusPx()
          && this.shadowDxPx == that.getShadowDxPx()
          && this.shadowDyPx == that.getShadowDyPx()
          && this.shadowColor == that.getShadowColor()) {
        that.release();
        return true;
      }
    }
    return false;
  }

  /**
   * Holds nothing to free; equals calls it on a matched DropShadowState.
   */
  @Override
  public final void release() {
  }

  @Override
  public final int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and then XOR-ing, starting from 1, which
    // keeps the hash consistent with the five fields equals compares.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.constantState.hashCode();
    h$ *= 1000003;
    h$ ^= this.shadowRadiusPx;
    h$ *= 1000003;
    h$ ^= this.shadowDxPx;
    h$ *= 1000003;
    h$ ^= this.shadowDyPx;
    h$ *= 1000003;
    h$ ^= this.shadowColor;
    // The constant 1237 is what Boolean.hashCode returns for false, so this step matches a
    // keepOriginalSize field that is always false.
    h$ *= 1000003;
    // Hash of keepOriginalSize, which is always false.
    h$ ^= 1237;
    return h$;
  }

  @Override
  public final String toString() {
    // keepOriginalSize is printed as a literal false, matching the constant used in hashCode.
    return "DropShadowBitmapState{"
        + "constantState=" + this.constantState + ", "
        + "shadowRadiusPx=" + this.shadowRadiusPx + ", "
        + "shadowDxPx=" + this.shadowDxPx + ", "
        + "shadowDyPx=" + this.shadowDyPx + ", "
        + "shadowColor=" + this.shadowColor + ", "
        + "keepOriginalSize=false"
        + "}";
  }
}
