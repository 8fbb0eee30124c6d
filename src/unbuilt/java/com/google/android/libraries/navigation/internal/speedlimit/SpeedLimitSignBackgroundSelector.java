/*
 * Gives the number text's top padding in SpeedLimitSignLayout: STROKE_WIDTH when the UnitsProvider
 * is light, otherwise a zero sp dimension.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitSignBackgroundSelector implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    UnitsProvider unitsProvider = (UnitsProvider) evalContext;
    DimensionSpec primaryStyle = SpeedLimitSignLayout.PRIMARY_STYLE; // Unused.
    unitsProvider.isEnabled().booleanValue(); // Unused.
    // isLight is unboxed, so null throws NullPointerException; a light provider yields 2 sp of
    // padding and any other yields 0 sp.
    return unitsProvider.isLight().booleanValue()
        ? SpeedLimitSignLayout.STROKE_WIDTH
        : DimensionValue.ofSpPixels(0);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
