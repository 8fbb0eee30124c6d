/*
 * Binding that evaluates to the primary action visual element of the evaluation context, and
 * reports itself as not constant.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.viewmodel.NavState;

public final class VoteCaptionAction implements Binding {

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The context must be a NavState; any other EvalContext makes this cast throw
        // ClassCastException.
        return ((NavState) evalContext).getPrimaryAction();
    }
}
