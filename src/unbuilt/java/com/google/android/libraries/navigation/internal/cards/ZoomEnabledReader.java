/*
 * Binding that exposes isZoomEnabled of the navigation state, with code identical to
 * ZoomEnabledBinding and ZoomEnabledExtractor; isDynamic always reports false.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.navstate.NavState;

/** Exposes {@link NavState#isZoomEnabled()}. */
public final class ZoomEnabledReader implements Binding {

  /**
   * The context must be a NavState. Any other EvalContext makes the cast throw ClassCastException.
   */
  @Override
  public final Object evaluate(EvalContext context) {
    return ((NavState) context).isZoomEnabled();
  }

  @Override
  public final boolean isDynamic() {
    return false;
  }
}
