package com.google.android.libraries.navigation.internal.transition;

import android.animation.TimeInterpolator;

import com.google.android.libraries.navigation.internal.views2.Attribute;
import com.google.android.libraries.navigation.internal.views2.FunctionPropertyBinding;
import com.google.android.libraries.navigation.internal.base.Equality;
import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.PreDrawKey;
import com.google.android.libraries.navigation.internal.binding.PropertyBinder;
import com.google.android.libraries.navigation.internal.keys.ScaleKeys;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;

import java.util.Arrays;

/**
 * Describes an animated transition of a view.
 */
public final class ViewTransition {

  /**
   * Default transition.  When animating to this type, the view is reset to its start state.
   */
  public static final ViewTransition DEFAULT = new ViewTransition();

  public static final PreDrawKey PRE_DRAW_KEY = new PreDrawKey();

  /** Re-use this handler for everything. */
  private static final PropertyBinder handler =
      new ViewTransitionHandler(DEFAULT);

  /** Translation in x at the start of the animation. */
  public final DimensionSpec startTranslationX;

  /** Translation in x at the end of the animation. */
  public final DimensionSpec endTranslationX;

  /** Translation in y at the start of the animation. */
  public final DimensionSpec startTranslationY;

  /** Translation in y at the end of the animation. */
  public final DimensionSpec endTranslationY;

  public final float scaleX;

  public final float scaleY;

  public final float alpha;

  public final float rotation;

  public final float startRotation;

  public final float endRotation;

  /** Interpolator for animation timing. */
  public final TimeInterpolator interpolator;

  /** Duration of the transition. */
  public final int duration;

  /** Start delay of the transition. */
  public final int startDelay;

  /** Always false. */
  public final boolean reversible;

  /**
   * Creation.
   *
   * @param builder Values to initialize the transition with.
   */
  public ViewTransition(TransitionBuilder builder) {
    this.startTranslationX = builder.initialTranslationX;
    // The fields are copied across in this order: endTranslationX gets the builder's
    // translationX, startTranslationY gets initialTranslationY.
    this.endTranslationX = builder.translationX;
    this.startTranslationY = builder.initialTranslationY;
    this.endTranslationY = builder.translationY;
    this.scaleX = 1F;
    this.scaleY = 1F;
    this.alpha = 1F;
    this.rotation = 1F;
    this.startRotation = 0F;
    this.endRotation = 0F;
    this.interpolator = builder.interpolator;
    this.duration = builder.duration;
    this.startDelay = builder.startDelay;
    this.reversible = false;
  }

  /** Creates a ViewTransition that's set to the default state. */
  public ViewTransition() {
    // An empty builder gives 0dp translations, no interpolator and zero duration and delay.
    this(new TransitionBuilder());
  }

  /**
   * Creates a binding to update the ViewTransition
   *
   * @param node Binding supplying the transition.
   */
  public static Attribute createStateChange(Binding node) {
    // The shared handler serves every binding because it reads the transition from the bound
    // value.
    return new FunctionPropertyBinding(ScaleKeys.ANIMATION, node, handler);
  }

  @Override
  public final boolean equals(Object object) {
    if (object instanceof ViewTransition) {
      ViewTransition other = (ViewTransition) object;

      // The scale, alpha, rotation and reversible fields are not compared; every constructor sets
      // them to the same constants.
      return startTranslationX.equals(other.startTranslationX)
          && endTranslationX.equals(other.endTranslationX)
          && startTranslationY.equals(other.startTranslationY)
          && endTranslationY.equals(other.endTranslationY)
          && Equality.equal(interpolator, other.interpolator)
          && duration == other.duration
          && startDelay == other.startDelay;
    }

    return false;
  }

  @Override
  public final int hashCode() {
    // It includes the constant fields, which are equal on all instances, so it stays consistent
    // with equals.
    return Arrays.hashCode(
        new Object[] {
          startTranslationX,
          endTranslationX,
          startTranslationY,
          endTranslationY,
          scaleX,
          scaleY,
          alpha,
          rotation,
          startRotation,
          endRotation,
          interpolator,
          duration,
          startDelay,
          reversible,
        });
  }
}
