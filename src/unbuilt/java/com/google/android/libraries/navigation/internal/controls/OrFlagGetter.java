/*
 * A binding that ORs two Boolean bindings over the same NavigationUiState. Evaluation
 * short-circuits, so second is skipped when first yields true. A null Boolean from whichever
 * binding is evaluated throws NullPointerException on unboxing. The result is never constant,
 * whatever its parts report.
 */
package com.google.android.libraries.navigation.internal.controls;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.StateHolder;

public final class OrFlagGetter implements Binding {

   public final Binding first;
   public final Binding second;


   public OrFlagGetter(Binding first, Binding second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object evaluate(EvalContext evalContext) {
      NavigationUiState state = (NavigationUiState)evalContext;
      StateHolder defaultState = GuidanceDefaults.DEFAULT_STATE;
      return (Boolean)this.first.evaluate(state) || (Boolean)this.second.evaluate(state);
   }

   @Override
   public final boolean isConstant() {
      return false;
   }
}
