/*
 * Binding over a NavigationStateSnapshot that returns the inverse of its active flag, so it is
 * true when the snapshot is not active.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.NavigationStateSnapshot;

public final class NegatedFlagFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The context must be a NavigationStateSnapshot. A HeaderStepData or any other type throws
        // ClassCastException here.
        NavigationStateSnapshot navigationStateSnapshot = (NavigationStateSnapshot) evalContext;
        Binding binding = QuantumNavigationHeaderLayoutSpec.contextGetter;
        return !navigationStateSnapshot.isActive();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the result follows the snapshot's active flag at evaluation time.
        return false;
    }
}
