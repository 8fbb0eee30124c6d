/*
 * Binding that reports itself as not constant and evaluates to the category string of a NavState
 * context.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.viewmodel.NavState;

public final class VoteStatusModifier implements Binding {

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The String is passed on unchanged, null included; the cast throws ClassCastException
        // when the context is not a NavState.
        return ((NavState) evalContext).getCategory();
    }
}
