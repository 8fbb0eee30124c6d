/*
 * Binding that selects QuantumHeaderStepLayout.iconSize88 when titleStyle evaluates true for the
 * step, and totalIconSize when it evaluates false.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class SecondaryTotalIconSizeChoiceFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // titleStyle is evaluated against this step and must return a non-null Boolean, since
        // booleanValue is called on it.
        if (((Boolean) QuantumHeaderStepLayout.titleStyle.evaluate(headerStepData)).booleanValue()) {
            return QuantumHeaderStepLayout.iconSize88;
        }
        return QuantumHeaderStepLayout.totalIconSize;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the chosen size spec follows titleStyle for the evaluated step.
        return false;
    }
}
