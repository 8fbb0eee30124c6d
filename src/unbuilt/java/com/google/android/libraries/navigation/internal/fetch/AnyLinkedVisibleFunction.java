/*
 * Binding that is true when the HeaderStepData it is evaluated on is visible, or when that step's
 * linked step is visible.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class AnyLinkedVisibleFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The evaluation context must be a HeaderStepData, or this cast throws ClassCastException.
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec dimensionSpec = QuantumHeaderStepLayout.iconSize88;
        HeaderStepData linkedStep = headerStepData.getLinkedStep();
        // A null linked step counts as not visible. Because || short-circuits, the linked step is
        // checked only when the current step is not visible.
        return headerStepData.isVisible() || (linkedStep != null && linkedStep.isVisible());
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the result comes from the step passed to evaluate and from its
        // linked step.
        return false;
    }
}
