/*
 * Binding that yields a step's spacing, preferring the transition's own value and falling back to
 * QuantumHeaderStepLayout.spacing; DensityScaledSizeResolver reads the same getSpacing value but
 * converts it to dp.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;
import com.google.android.libraries.navigation.internal.header.StateTransition;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;

/**
 * Resolves spacing, using QuantumHeaderStepLayout.spacing when the transition gives none.
 */
public final class NullableTextColorResolver implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec ratioHolder = QuantumHeaderStepLayout.iconSize;
        // The transition must be non-null, since getSpacing is called on it without a check.
        StateTransition transition = headerStepData.getTransition();
        // This throws NullPointerException when isPrimary is null.
        headerStepData.isPrimary().booleanValue();

        ratioHolder = transition.getSpacing();

        // Any non-null spacing from the transition wins, even when it equals the default.
        return ratioHolder == null ? QuantumHeaderStepLayout.spacing : ratioHolder;
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
