/*
 * Binding that exposes the navigate-control-enabled flag of the navigation state; isDynamic always
 * reports false for this binding.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.navstate.NavState;

/** Exposes {@link NavState#isNavigateControlEnabled()}. */
public final class NavigateControlEnabledExtractor implements Binding {

  /**
   * The context must be a NavState. Any other EvalContext makes the cast throw ClassCastException.
   */
  @Override
  public final Object evaluate(EvalContext context) {
    return ((NavState) context).isNavigateControlEnabled();
  }

  @Override
  public final boolean isDynamic() {
    return false;
  }
}
