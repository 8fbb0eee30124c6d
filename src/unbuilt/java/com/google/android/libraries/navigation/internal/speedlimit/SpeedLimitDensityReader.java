/*
 * Returns the density of a TransitionSettings context unchanged, as a binding value for the speed
 * limit views.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

/** Custom binding for the speedlimit view binder. */
public final class SpeedLimitDensityReader implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    // Any other EvalContext type fails this cast with ClassCastException; the density is passed on
    // without scaling or checks.
    return ((TransitionSettings) evalContext).getDensity();
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
