/*
 * Binding that passes the full-screen flag of the controls state straight through as its value.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;

/** Returns the value for the full-screen layout state. */
public final class LayoutValueProvider implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    var target = (ControlsState) evalContext;
    // The flag is returned unchanged, with no default or conversion applied.
    return target.isFullscreen();
  }

  @Override
  public final boolean isRetained() {
    return false;
  }
}
