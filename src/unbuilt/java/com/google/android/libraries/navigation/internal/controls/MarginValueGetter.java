/*
 * A binding that returns the Integer margin from a NavigationUiState context; it always reports
 * itself as non-constant.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;

public final class MarginValueGetter implements Binding {

   @Override
   public final Object evaluate(EvalContext evalContext) {
      return ((NavigationUiState)evalContext).getMargin();
   }

   @Override
   public final boolean isConstant() {
      return false;
   }
}
