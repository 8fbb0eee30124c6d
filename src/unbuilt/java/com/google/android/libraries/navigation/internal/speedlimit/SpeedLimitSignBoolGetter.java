/*
 * Returns the unit-visible flag of a UnitsProvider; SpeedLimitSignLayout uses it to choose both
 * text views' appearance and text color.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitSignBoolGetter implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    // Throws ClassCastException if the context is not a UnitsProvider.
    return ((UnitsProvider) evalContext).isUnitVisible();
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
