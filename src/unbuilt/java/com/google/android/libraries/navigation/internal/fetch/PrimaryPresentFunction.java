/*
 * Binding that returns whether the primary part of the HeaderStepData evaluation context is
 * present.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class PrimaryPresentFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // Any context that is not a HeaderStepData makes this cast throw ClassCastException.
        return ((HeaderStepData) evalContext).isPrimaryPresent();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because presence is read from the step passed to evaluate.
        return false;
    }
}
