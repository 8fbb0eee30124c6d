/*
 * Formatter reporting whether the controls state considers the upper right corner occupied, taking
 * into account whether the device is a tablet.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.StateHolder;
import com.google.android.libraries.navigation.internal.binding.TabletUtils;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.routing.Corner;

/** Returns whether the upper right corner is occupied. */
public final class UpperRightOverlapProvider implements TextFormatter {

  @Override
  public final Object format(EvalContext evalContext, Context context) {
    var controlState = (ControlsState) evalContext;
    StateHolder state = ControlStates.DEFAULT_STATE;
    // Tablet status comes from the view context and is passed along, so the same state can answer
    // differently on a phone and on a tablet.
    boolean isTablet = TabletUtils.isTablet(context);

    return controlState.isCornerOccupied(Corner.UPPER_RIGHT, isTablet);
  }
}
