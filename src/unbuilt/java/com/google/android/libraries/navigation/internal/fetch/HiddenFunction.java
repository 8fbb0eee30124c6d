/*
 * Binding that returns the hidden flag of the HeaderStepData used as its evaluation context.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class HiddenFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The cast throws ClassCastException for any context that is not a HeaderStepData.
        return ((HeaderStepData) evalContext).isHidden();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the flag is read from the context on each evaluation.
        return false;
    }
}
