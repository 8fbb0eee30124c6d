/*
 * Binding that returns a header step's visible value. It uses the linked step's visible value only
 * when this step is not visible and its linked step is.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class LinkedVisibleValueFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec dimensionSpec = QuantumHeaderStepLayout.iconSize88;
        // A visible step always returns its own visible value, and the linked step is never read.
        if (headerStepData.isVisible()) {
            return headerStepData.getVisibleValue();
        }
        HeaderStepData linkedStep = headerStepData.getLinkedStep();
        // Example: a hidden step with a visible link returns the link's getVisibleValue. A hidden
        // step with no link, or with a link that is also not visible, returns its own
        // getVisibleValue.
        return (linkedStep == null || !linkedStep.isVisible()) ? headerStepData.getVisibleValue() : linkedStep.getVisibleValue();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the result follows the visibility of this step and its linked
        // step.
        return false;
    }
}
