/*
 * Formatter that yields the offset in pixels from ControlStates on tablets and the value -1 on
 * every other device.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TabletUtils;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;

/** Returns the offset on tablets, or -1 otherwise. */
public final class ComputedOffsetProvider implements TextFormatter {
  @Override
  public final Object format(EvalContext evalContext, Context context) {
    var controlsState = (ControlsState) evalContext;
    // Tablet detection uses the view context, so the same state can give different results on
    // different devices.
    return TabletUtils.isTablet(context) ? ControlStates.getOffsetPixels(context) : -1;
  }
}
