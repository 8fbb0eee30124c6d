/*
 * Binding that selects QuantumHeaderStepLayout.marginLarge when titleStyle evaluates true for the
 * step, and marginMedium when it evaluates false.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class MarginChoiceFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // titleStyle is evaluated with this step as its context and must yield a non-null Boolean,
        // since booleanValue is called on it.
        if (((Boolean) QuantumHeaderStepLayout.titleStyle.evaluate(headerStepData)).booleanValue()) {
            return QuantumHeaderStepLayout.marginLarge;
        }
        return QuantumHeaderStepLayout.marginMedium;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the chosen margin follows titleStyle for each evaluated step.
        return false;
    }
}
