/*
 * Formatter that turns the controls state's insets spec into concrete insets for the current
 * screen height, or yields null when the state holds no spec.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.StateHolder;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.insets.InsetsSpec;

/** Returns the computed insets, or null when there is no insets spec. */
public final class PaddingValueProvider implements TextFormatter {
  @Override
  public final Object format(EvalContext context, Context resources) {
    var cs = (ControlsState) context;
    StateHolder state = ControlStates.DEFAULT_STATE;
    InsetsSpec insetState = cs.getInsetsSpec();
    // A missing spec gives null rather than zero insets, so whatever consumes this value must
    // accept null.
    if (insetState != null) {
      return insetState.computeInsets(false, false, true, cs.getScreenHeight());
    }
    return null;
  }
}
