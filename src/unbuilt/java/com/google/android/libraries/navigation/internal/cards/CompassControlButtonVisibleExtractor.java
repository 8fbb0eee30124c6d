/*
 * Binding that exposes whether the compass control button is visible in the navigation state;
 * isDynamic always reports false for this binding.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.navstate.NavState;

/** Exposes {@link NavState#isCompassControlButtonVisible()}. */
public final class CompassControlButtonVisibleExtractor implements Binding {

  /**
   * The context must be a NavState. Any other EvalContext makes the cast throw ClassCastException.
   */
  @Override
  public final Object evaluate(EvalContext context) {
    return ((NavState) context).isCompassControlButtonVisible();
  }

  @Override
  public final boolean isDynamic() {
    return false;
  }
}
