/*
 * Non-constant binding that yields a Boolean telling whether the context's load state is anything
 * other than LOADING.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.viewmodel.LoadState;
import com.google.android.libraries.navigation.internal.viewmodel.NavState;

public final class VoteHeaderDecorator implements Binding {

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The cast needs the evaluation context to be a NavState, or it throws ClassCastException.
        NavState navState = (NavState) evalContext;
        int unusedValue = IncidentBindings.Constants.VALUE;
        // Identity comparison with the enum constant, so LOADING gives false while LOADED, ERROR
        // and a null load state all give true.
        return Boolean.valueOf(navState.getLoadState() != LoadState.LOADING);
    }
}
