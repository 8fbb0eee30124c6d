/*
 * A binding that returns the navigation state snapshot from a NavigationUiState context; it always
 * reports itself as non-constant.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;

public final class ElevationValueGetter implements Binding {

   @Override
   public final Object evaluate(EvalContext evalContext) {
      return ((NavigationUiState)evalContext).getSnapshot();
   }

   @Override
   public final boolean isConstant() {
      return false;
   }
}
