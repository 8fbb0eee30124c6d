/*
 * Asks the NavigationUiState for the absolute placement flag of the upper-right control position,
 * passing whether TabletUtils treats this Context as a tablet. It returns that Boolean as is, null
 * included, and otherwise mirrors the upper-left factory.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.StateHolder;
import com.google.android.libraries.navigation.internal.binding.TabletUtils;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.routing.ControlPosition;

public final class UpperRightPositionFactory implements TextFormatter {

   @Override
   public final Object format(EvalContext evalContext, Context context) {
      NavigationUiState state = (NavigationUiState)evalContext;
      StateHolder defaultState = GuidanceDefaults.DEFAULT_STATE;
      return state.getAbsolutePosition(ControlPosition.UPPER_RIGHT_ABSOLUTE_POSITION, TabletUtils.isTablet(context));
   }
}
