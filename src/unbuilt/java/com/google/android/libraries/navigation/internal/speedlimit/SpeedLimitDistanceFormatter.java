/*
 * Turns the primary and secondary colors of a TransitionSettings context into a ColorPair of
 * opaque ColorValues, which is returned as the formatter's result in place of text.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.graphics.ColorPair;
import com.google.android.libraries.navigation.internal.resource.ColorValue;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

public final class SpeedLimitDistanceFormatter implements TextFormatter {
  /**
   * The Android Context is not read; the result depends only on the evaluation context.
   */
  @Override
  public final Object format(EvalContext evalContext, Context context) {
    TransitionSettings transitionSettings = (TransitionSettings) evalContext;
    DimensionValue defaultValue = StyleConstants.DEFAULT_VALUE; // Unused.
    ColorValue primaryColor = ColorValue.opaque(transitionSettings.getPrimaryColor());
    ColorValue secondaryColor = ColorValue.opaque(transitionSettings.getSecondaryColor());
    // The pair keeps its order, primary first and secondary second, so swapping the arguments
    // swaps the two roles for whatever consumes the pair.
    return new ColorPair(primaryColor, secondaryColor);
  }
}
