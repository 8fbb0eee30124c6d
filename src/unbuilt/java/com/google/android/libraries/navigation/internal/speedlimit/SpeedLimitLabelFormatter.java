/*
 * Builds the sign's content description from a UnitsProvider: a localized base string, plus, when
 * a limit is known, a plural quantity string for that limit after a space.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.ed.IncidentStringIds;
import com.google.android.libraries.navigation.internal.speedlimit2.UnitsProvider;

/** Formats the label for Speed Limit sign. */
public final class SpeedLimitLabelFormatter implements TextFormatter {
  @Override
  public final Object format(EvalContext evalContext, Context context) {
    UnitsProvider unitsProvider = (UnitsProvider) evalContext;
    String currentText =
        context.getResources().getString(IncidentStringIds.speedLimitContentDescription);
    // Without a limit value the base string is returned as is and never passes through
    // String.format.
    if (unitsProvider.getSpeedLimit().hasValue()) {
      currentText +=
          " "
              + context
                  .getResources()
                  .getQuantityString(
                      unitsProvider.getQuantityId(),
                      (Integer) unitsProvider.getSpeedLimit().value());
      // A limit that is not an Integer fails the cast above; format then fills placeholders in the
      // joined text, so a joined text with one %d and a limit of 50 shows 50 there.
      return String.format(currentText, unitsProvider.getSpeedLimit().value());
    }
    return currentText;
  }
}
