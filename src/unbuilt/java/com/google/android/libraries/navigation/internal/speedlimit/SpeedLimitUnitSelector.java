/*
 * Chooses StyleConstants.SELECTED_VALUE when the TransitionSettings context is in night mode and
 * UNSELECTED_VALUE otherwise, as a binding value.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

public final class SpeedLimitUnitSelector implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    // Any other EvalContext type fails this cast with ClassCastException.
    TransitionSettings transitionSettings = (TransitionSettings) evalContext;
    DimensionValue defaultValue = StyleConstants.DEFAULT_VALUE; // Unused.
    return transitionSettings.isNightMode()
      ? StyleConstants.SELECTED_VALUE
      : StyleConstants.UNSELECTED_VALUE;
  }

  /**
   * Returns false because the chosen value depends on the context's night mode at each call.
   */
  @Override
  public final boolean isConstant() {
    return false;
  }
}
