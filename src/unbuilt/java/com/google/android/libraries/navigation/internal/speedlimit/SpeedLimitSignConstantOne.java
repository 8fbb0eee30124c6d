/*
 * Returns Typeface.BOLD for any UnitsProvider context; SpeedLimitSignLayout uses it as the number
 * text's style.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import android.graphics.Typeface;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

public final class SpeedLimitSignConstantOne implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    // A context that is not a UnitsProvider throws ClassCastException here, even though its
    // contents are never read.
    UnitsProvider unitsProvider = (UnitsProvider) evalContext;
    return Typeface.BOLD;
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
