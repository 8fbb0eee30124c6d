/*
 * Binding that chooses an icon size spec through titleStyle: QuantumHeaderStepLayout.iconSize88
 * when titleStyle evaluates true for the step, and iconSize96 when it evaluates false.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class IconSizeChoiceFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // titleStyle is evaluated against this same step and must yield a Boolean. A null result
        // fails at booleanValue with NullPointerException.
        if (((Boolean) QuantumHeaderStepLayout.titleStyle.evaluate(headerStepData)).booleanValue()) {
            return QuantumHeaderStepLayout.iconSize88;
        }
        return QuantumHeaderStepLayout.iconSize96;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the chosen spec follows titleStyle for the step being evaluated.
        return false;
    }
}
