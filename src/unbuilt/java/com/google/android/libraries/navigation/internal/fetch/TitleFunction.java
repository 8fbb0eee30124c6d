/*
 * Binding that returns the title of the HeaderStepData passed as the evaluation context.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class TitleFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The cast throws ClassCastException if the context is not a HeaderStepData.
        return ((HeaderStepData) evalContext).getTitle();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the title is read from the step passed to evaluate.
        return false;
    }
}
