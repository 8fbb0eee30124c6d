/*
 * Returns Typeface.BOLD as a text style for any TransitionSettings context, whatever that context
 * holds.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import android.graphics.Typeface;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

public final class SpeedLimitConstantOne implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    // The cast only checks the context type; a context that is not a TransitionSettings throws
    // ClassCastException.
    TransitionSettings transitionSettings = (TransitionSettings) evalContext;
    return Typeface.BOLD;
  }

  @Override
  public final boolean isConstant() {
    return false;
  }
}
