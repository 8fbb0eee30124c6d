/*
 * Returns the maneuver icon height: on a tablet, the size from
 * GuidanceDefaults.getManeuverIconSize for this context; otherwise -1. The context must be a
 * NavigationUiState or the cast throws.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TabletUtils;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;

public final class ManeuverIconHeightFactory implements TextFormatter {

   @Override
   public final Object format(EvalContext evalContext, Context context) {
      NavigationUiState state = (NavigationUiState)evalContext;
      return TabletUtils.isTablet(context) ? GuidanceDefaults.getManeuverIconSize(context) : -1;
   }
}
