/*
 * Binding that asks the step's style set for its primary style. It passes the step's own primary
 * flag, so the style set decides which variant applies.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;

public final class PrimaryStyleLookup implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec ratioHolder = QuantumHeaderStepLayout.iconSize;

        // getStyles must be non-null, or this call throws NullPointerException.
        return headerStepData.getStyles().primary(headerStepData.isPrimary());
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
