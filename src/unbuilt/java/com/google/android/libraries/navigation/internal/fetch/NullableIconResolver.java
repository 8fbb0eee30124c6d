/*
 * Binding that resolves a header step's color from its state transition. It passes the step's
 * primary flag to getColor and falls back to QuantumHeaderStepLayout.background when no color is
 * returned.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;
import com.google.android.libraries.navigation.internal.header.StateTransition;
import com.google.android.libraries.navigation.internal.style.ColorSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;

public final class NullableIconResolver implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;

        DimensionSpec ratioHolder = QuantumHeaderStepLayout.iconSize;
        StateTransition transition = headerStepData.getTransition();

        ColorSpec color = transition.getColor(headerStepData.isPrimary());
        // A null color yields the shared background spec, so callers get a non-null value as long
        // as background itself is set.
        return color == null ? QuantumHeaderStepLayout.background : color;
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
