/*
 * Picks the background drawable for the sign's frame from a UnitsProvider: the
 * redesignedSpeedlimitNaBg pair when light, otherwise the redesignedSpeedlimitWorldBg pair.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.graphics.NavDrawableResolver;
import com.google.android.libraries.navigation.internal.ed.NavDrawables;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitSignColorSelector implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    UnitsProvider unitsProvider = (UnitsProvider) evalContext;
    DimensionSpec primaryStyle = SpeedLimitSignLayout.PRIMARY_STYLE; // Unused.
    // Each resolve call gets the day drawable first and its night variant second; unboxing a null
    // isLight throws NullPointerException before either is resolved.
    return unitsProvider.isLight().booleanValue()
      ? NavDrawableResolver.resolve(
            NavDrawables.redesignedSpeedlimitNaBg, NavDrawables.redesignedSpeedlimitNaBgNight)
      : NavDrawableResolver.resolve(
            NavDrawables.redesignedSpeedlimitWorldBg,
            NavDrawables.redesignedSpeedlimitWorldBgNight);
  }

  @Override
  public final boolean isConstant() {
    // Returns false because the choice follows isLight at each evaluation.
    return false;
  }
}
