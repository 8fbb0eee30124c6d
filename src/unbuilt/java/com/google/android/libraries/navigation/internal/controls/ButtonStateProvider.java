/*
 * Computes the space reserved for the compass button from the controls state. It gives zero when
 * the compass is off or its inset is already consumed, and otherwise one of two icon sizes chosen
 * by whether the layout is small.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.StateHolder;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.fetch.QuantumHeaderStepLayout;

/** Returns the space reserved for the compass button, or zero when none is needed. */
public final class ButtonStateProvider implements TextFormatter {

  @Override
  public final Object format(EvalContext context, Context viewContext) {
    var controlsState = (ControlsState) context;
    StateHolder state = ControlStates.DEFAULT_STATE;
    // The flag is unboxed with booleanValue, so a null compass flag throws NullPointerException
    // instead of counting as disabled.
    if (controlsState.isCompassEnabled().booleanValue()) {
      if (ControlStates.isInsetConsumed(controlsState, viewContext)) {
        return DimensionValue.ofDipPixels(0);
      } else if (ControlStates.isSmallLayout(viewContext)) {
        // Small layouts get iconSize88, and all other layouts fall through to totalIconSize.
        return QuantumHeaderStepLayout.iconSize88;
      } else {
        return QuantumHeaderStepLayout.totalIconSize;
      }
    } else {
      return DimensionValue.ofDipPixels(0);
    }
  }
}
