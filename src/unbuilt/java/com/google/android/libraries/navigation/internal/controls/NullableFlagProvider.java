/*
 * Binding that exposes the compass-enabled flag of the controls state as its value.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;

/** Returns whether the compass is enabled. */
public final class NullableFlagProvider implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    var target = (ControlsState) evalContext;
    // Unlike ButtonStateProvider, nothing is unboxed here, so a null flag passes through as null.
    return target.isCompassEnabled();
  }

  @Override
  public final boolean isRetained() {
    return false;
  }
}
