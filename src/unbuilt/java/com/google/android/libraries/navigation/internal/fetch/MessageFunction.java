/*
 * Binding that returns the message of the HeaderStepData passed as the evaluation context.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class MessageFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The cast throws ClassCastException if the context is not a HeaderStepData.
        return ((HeaderStepData) evalContext).getMessage();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the message is read from the step passed to evaluate.
        return false;
    }
}
