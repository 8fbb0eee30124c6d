/*
 * Resolves a drawable for the current theme. GuidanceDefaults.isNightMode chooses
 * NavHeaderDimens.NIGHT or DAY, DrawableFactory2 creates a factory from that value, and resolve
 * produces the result for this Context. The NavigationUiState cast only checks the context type.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.ed.NavHeaderDimens;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;

public final class NightModeIconFactory implements TextFormatter {

   @Override
   public final Object format(EvalContext evalContext, Context context) {
      NavigationUiState state = (NavigationUiState)evalContext;
      return DrawableFactory2.create(GuidanceDefaults.isNightMode(context) ? NavHeaderDimens.NIGHT
            : NavHeaderDimens.DAY).resolve(context);
   }
}
