/*
 * Binding that returns a header step's value. It uses the linked step's value only when this step
 * is not flagged and its linked step is.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class LinkedValueFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec dimensionSpec = QuantumHeaderStepLayout.iconSize88;
        // A flagged step always returns its own value, without looking up the linked step.
        if (headerStepData.isFlagged()) {
            return headerStepData.getValue();
        }
        HeaderStepData linkedStep = headerStepData.getLinkedStep();
        // Example: an unflagged step with a flagged link returns the link's getValue. An unflagged
        // step with no link, or with an unflagged link, falls back to its own getValue.
        return (linkedStep == null || !linkedStep.isFlagged()) ? headerStepData.getValue() : linkedStep.getValue();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the result depends on this step's and the linked step's flags at
        // evaluation time.
        return false;
    }
}
