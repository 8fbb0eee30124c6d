/*
 * Formatter that is true when the layout is fullscreen or the upper right corner is occupied,
 * combining the checks of LayoutValueProvider and UpperRightOverlapProvider.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.StateHolder;
import com.google.android.libraries.navigation.internal.binding.TabletUtils;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.routing.Corner;

/** Returns whether the layout is fullscreen or the upper right corner is occupied. */
public final class UpperRightVisibilityProvider implements TextFormatter {

  @Override
  public final Object format(EvalContext evalContext, Context context) {
    var controlState = (ControlsState) evalContext;
    StateHolder state = ControlStates.DEFAULT_STATE;
    // When fullscreen is true, the tablet check and the corner lookup are skipped, and the
    // combined result is boxed to Boolean for format's Object return.
    return controlState.isFullscreen()
        || controlState.isCornerOccupied(Corner.UPPER_RIGHT, TabletUtils.isTablet(context));
  }
}
