/*
 * A binding that returns the Integer width from a NavigationUiState context; it always reports
 * itself as non-constant.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;

public final class WidthValueGetter implements Binding {

   @Override
   public final Object evaluate(EvalContext evalContext) {
      return ((NavigationUiState)evalContext).getWidth();
   }

   @Override
   public final boolean isConstant() {
      return false;
   }
}
