/*
 * Binding over a NavigationStateSnapshot that returns its summary.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.NavigationStateSnapshot;

public final class SummaryFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // A context that is not a NavigationStateSnapshot, such as a HeaderStepData, makes this
        // cast throw ClassCastException.
        return ((NavigationStateSnapshot) evalContext).getSummary();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the summary is read from the snapshot passed to evaluate.
        return false;
    }
}
