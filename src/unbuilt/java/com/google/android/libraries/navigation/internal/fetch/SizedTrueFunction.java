/*
 * Binding that returns computeSize(false, true, expanded, layout mode) from the header step's size
 * calculator. Both leading flags are fixed rather than taken from a style.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class SizedTrueFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec dimensionSpec = QuantumHeaderStepLayout.iconSize88;
        // The result is returned without density scaling. A Binding gets no Android Context, so
        // display metrics are not available here.
        return headerStepData.getSizeCalculator().computeSize(false, true, headerStepData.isExpanded(), headerStepData.getLayoutMode());
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the size depends on the step's expanded state and layout mode.
        return false;
    }
}
