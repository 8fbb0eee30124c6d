/*
 * Binding that reports the controls as shown exactly when the controls state says they are not
 * hidden.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.StateHolder;

/** Returns whether the controls are not hidden. */
public final class InverseFlagProvider implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    var controlsState = (ControlsState) evalContext;
    StateHolder state = ControlStates.DEFAULT_STATE;
    // The negated primitive is autoboxed to a Boolean because evaluate returns Object.
    return !controlsState.isHidden();
  }

  @Override
  public final boolean isRetained() {
    return false;
  }
}
