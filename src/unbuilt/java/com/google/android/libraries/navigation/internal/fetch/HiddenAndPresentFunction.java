/*
 * Binding that is true only for a header step that is not hidden and has its primary part present,
 * its secondary part present, or both.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class HiddenAndPresentFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec dimensionSpec = QuantumHeaderStepLayout.iconSize88;
        // Example: a step that is not hidden, with primary absent and secondary present, gives
        // !false && (false || true) = true. For a hidden step, && short-circuits, so neither
        // presence check runs and the result is false.
        return !headerStepData.isHidden() && (headerStepData.isPrimaryPresent() || headerStepData.isSecondaryPresent());
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because each part of the result is read from the step being evaluated.
        return false;
    }
}
