/*
 * Binding that passes through the details of the HeaderStepData supplied as the evaluation
 * context.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class DetailsFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The cast throws ClassCastException if the context is not a HeaderStepData.
        return ((HeaderStepData) evalContext).getDetails();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the value is read from the context passed to each evaluate call.
        return false;
    }
}
