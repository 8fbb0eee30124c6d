/*
 * Binding that picks label insets for a header step. Collapsed steps get emptyInsets. An expanded
 * step gets insets from how its visibility compares with its linked step's. Start and end insets
 * are sized by computeOffset(48, false, true).
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class LabelAnchorFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec dimensionSpec = QuantumHeaderStepLayout.iconSize88;
        // The offset is computed on every call, before the expanded check, with fixed arguments
        // 48, false and true.
        int offset = headerStepData.computeOffset(48, false, true);
        // isExpanded is auto-unboxed for the negation, so a null value throws
        // NullPointerException.
        if (!headerStepData.isExpanded()) {
            return QuantumHeaderStepLayout.emptyInsets;
        }
        HeaderStepData linkedStep = headerStepData.getLinkedStep();
        if (linkedStep == null) {
            // With no linked step, an expanded step always gets start insets.
            return QuantumHeaderStepLayout.createStartInsets(offset);
        }
        // Example: this step visible with its link hidden gives start insets. This step hidden
        // with its link visible gives end insets. Both visible or both hidden gives emptyInsets.
        // equals is called on this step's Boolean, so it must not be null.
        return headerStepData.isVisible().equals(linkedStep.isVisible()) ? QuantumHeaderStepLayout.emptyInsets : headerStepData.isVisible().booleanValue() ? QuantumHeaderStepLayout.createStartInsets(offset) : QuantumHeaderStepLayout.createEndInsets(offset);
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }
}
