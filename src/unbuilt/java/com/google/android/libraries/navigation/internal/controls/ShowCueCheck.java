/*
 * Shows the cue only when GuidanceDefaults.canShowCue allows it for this state and context and the
 * state's cue flag is set. When canShowCue passes, a null cue flag throws on unboxing.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;

public final class ShowCueCheck implements TextFormatter {

   @Override
   public final Object format(EvalContext evalContext, Context context) {
      NavigationUiState state = (NavigationUiState)evalContext;
      return GuidanceDefaults.canShowCue(state, context) && state.isCueShown();
   }
}
