/*
 * Maps the compact flag of a TransitionSettings context to the boxed Integer 1 when compact and 2
 * otherwise.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

/** Custom binding for the speedlimit view binder. */
public final class SpeedLimitSignSizeSelector implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    // A null compact flag throws NullPointerException on unboxing rather than giving either
    // number.
    return ((TransitionSettings) evalContext).isCompact().booleanValue() ? 1 : 2;
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
