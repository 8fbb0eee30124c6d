/*
 * Binding that passes the visible height from the controls state through as its value.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;

/** Returns the visible height. */
public final class ValueAccessor implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    var target = (ControlsState) evalContext;
    // The height is returned as is, with no clamping or unit conversion.
    return target.getVisibleHeight();
  }

  @Override
  public final boolean isRetained() {
    return false;
  }
}
