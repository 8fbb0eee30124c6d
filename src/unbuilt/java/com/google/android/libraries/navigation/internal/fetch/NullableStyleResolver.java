/*
 * Binding that resolves a header step's text style from its state transition, falling back to the
 * layout's default theme style when the transition leaves it null.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;
import com.google.android.libraries.navigation.internal.header.StateTransition;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.ThemeTextStyle;

public final class NullableStyleResolver implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;

        DimensionSpec ratioHolder = QuantumHeaderStepLayout.iconSize;
        StateTransition transition = headerStepData.getTransition();
        // isPrimary must not return null here because booleanValue is called on it.
        headerStepData.isPrimary().booleanValue();

        ThemeTextStyle localResources = transition.getTextStyle();
        // The fallback QuantumHeaderStepLayout.theme is shared across all calls rather than
        // created per evaluation.
        return localResources == null ? QuantumHeaderStepLayout.theme : localResources;

    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
