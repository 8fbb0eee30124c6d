package com.google.android.libraries.navigation.internal.drawable;

import android.graphics.drawable.Drawable;

/**
 * A drawable that wraps another one, using given values for its intrinsic width and height.
 */
public final class IntrinsicSizedDrawable extends DrawableWrapper {
  private final int intrinsicWidth;
  private final int intrinsicHeight;

  /**
   * The given width and height are always reported as the intrinsic size, whatever size the
   * wrapped drawable reports.
   */
  public IntrinsicSizedDrawable(Drawable subject, int intrinsicWidth, int intrinsicHeight) {
    super(subject);
    this.intrinsicWidth = intrinsicWidth;
    this.intrinsicHeight = intrinsicHeight;
  }

  @Override
  public final int getIntrinsicHeight() {
    return intrinsicHeight;
  }

  @Override
  public final int getIntrinsicWidth() {
    return intrinsicWidth;
  }
}
