/*
 * Binding that is true when the HeaderStepData it is evaluated on is flagged, or when that step's
 * linked step is flagged.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class AnyLinkedFlagFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The evaluation context must be a HeaderStepData. Any other EvalContext type makes this
        // cast throw ClassCastException.
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec dimensionSpec = QuantumHeaderStepLayout.iconSize88;
        HeaderStepData linkedStep = headerStepData.getLinkedStep();
        // A null linked step counts as not flagged. Because || short-circuits, the linked step is
        // read only when the current step is not flagged.
        return headerStepData.isFlagged() || (linkedStep != null && linkedStep.isFlagged());
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the result depends on the step passed to evaluate and on its
        // linked step.
        return false;
    }
}
