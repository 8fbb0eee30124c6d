/*
 * Returns the unit label of a UnitsProvider context; SpeedLimitSignLayout shows it as the text of
 * its unit label view.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitSignStateGetter implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    // Throws ClassCastException if the context is not a UnitsProvider.
    return ((UnitsProvider) evalContext).getUnitLabel();
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
