/*
 * Binding that selects QuantumHeaderStepLayout.iconSize88 when titleStyle evaluates true for the
 * step, and totalIconSize otherwise.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class TotalIconSizeChoiceFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // titleStyle is evaluated with this step as context and must yield a non-null Boolean,
        // because booleanValue is called on it.
        if (((Boolean) QuantumHeaderStepLayout.titleStyle.evaluate(headerStepData)).booleanValue()) {
            return QuantumHeaderStepLayout.iconSize88;
        }
        return QuantumHeaderStepLayout.totalIconSize;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the chosen spec follows titleStyle for each evaluated step.
        return false;
    }
}
