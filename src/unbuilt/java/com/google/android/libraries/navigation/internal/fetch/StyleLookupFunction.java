/*
 * Binding that returns computeSize(true, false, expanded, layout mode) from the header step's size
 * calculator.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class StyleLookupFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec dimensionSpec = QuantumHeaderStepLayout.iconSize88;
        // The two leading flags are fixed as true then false, the reverse of the pair used where
        // only the second flag is fixed true. The result is not density scaled.
        return headerStepData.getSizeCalculator().computeSize(true, false, headerStepData.isExpanded(), headerStepData.getLayoutMode());
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the size follows the step's expanded state and layout mode.
        return false;
    }
}
