/*
 * Binding whose value says whether the overlay counts as present, meaning it is visible or pinned.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.StateHolder;

/** Returns whether the overlay is visible or pinned. */
public final class OverlayVisibilityProvider implements Binding {
  @Override
  public final Object evaluate(EvalContext evalContext) {
    var target = (ControlsState) evalContext;
    StateHolder state = ControlStates.DEFAULT_STATE;
    // isOverlayPinned is only called when isOverlayVisible is false, and the result is boxed to
    // Boolean for the Object return.
    return target.isOverlayVisible() || target.isOverlayPinned();
  }

  @Override
  public final boolean isRetained() {
    return false;
  }
}
