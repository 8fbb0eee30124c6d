/*
 * Non-constant binding whose value is the callable flag read from a NavState evaluation context.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.viewmodel.NavState;

public final class VoteStatusBinding implements Binding {

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The boxed Boolean is returned directly, so null passes through; a context of another
        // EvalContext type makes the cast fail.
        return ((NavState) evalContext).isCallable();
    }
}
