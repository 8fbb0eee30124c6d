/*
 * Returns the compact flag of a TransitionSettings context, boxed as a Boolean, as a binding value
 * for the speed limit views.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

public final class SpeedLimitCompactReader implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    // The unchecked cast throws ClassCastException when the binder passes any other kind of
    // EvalContext.
    TransitionSettings transitionSettings = (TransitionSettings) evalContext;
    DimensionValue defaultValue = StyleConstants.DEFAULT_VALUE; // Unused.
    Boolean compact = transitionSettings.isCompact();
    // Unboxing throws NullPointerException when isCompact returns null, so a null flag never
    // reaches the caller.
    compact.booleanValue();
    return compact;
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
