package com.google.android.libraries.navigation.internal.transition;

import android.animation.TimeInterpolator;

import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;

/**
 * A utility for building transitions.
 */
public final class TransitionBuilder {

  /**
   * The initial translations are final and fixed at 0dp; setTranslations changes only the end
   * pair.
   */
  public final DimensionSpec initialTranslationX = DimensionValue.ofDipPixels(0);
  public final DimensionSpec initialTranslationY = DimensionValue.ofDipPixels(0);
  public DimensionSpec translationX = DimensionValue.ofDipPixels(0);
  public DimensionSpec translationY = DimensionValue.ofDipPixels(0);

  public final float scaleX = 1F;

  public final float scaleY = 1F;

  public final float alpha = 1F;

  /**
   * Every ViewTransition constructor ignores this value and uses its own constants.
   */
  public final float rotation = 1F;

  /** Interpolator for animation timing. */
  public TimeInterpolator interpolator = null;

  /** Duration of the transition. */
  public int duration = 0;

  /** Start delay of the transition. */
  public int startDelay = 0;

  /**
   * Sets {@code translationX} and {@code translationY}.
   *
   * @param tx New value of {@code translationX}.
   * @param ty New value of {@code translationY}.
   */
  public final void setTranslations(DimensionSpec tx, DimensionSpec ty) {
    translationX = tx;
    translationY = ty;
  }
}
