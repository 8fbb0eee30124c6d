/*
 * Returns the highlighted flag of a TransitionSettings context, boxed as a Boolean, as a binding
 * value for the speed limit views.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

public final class SpeedLimitHighlightReader implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    // The unchecked cast throws ClassCastException for any other kind of EvalContext.
    TransitionSettings transitionSettings = (TransitionSettings) evalContext;
    DimensionValue defaultValue = StyleConstants.DEFAULT_VALUE; // Unused.
    Boolean highlighted = transitionSettings.isHighlighted();
    // Unboxing throws NullPointerException when isHighlighted returns null, so a null flag never
    // reaches the caller.
    highlighted.booleanValue();
    return highlighted;
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
