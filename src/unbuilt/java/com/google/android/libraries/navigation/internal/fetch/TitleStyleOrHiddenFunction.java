/*
 * Binding that is true when titleStyle evaluates true for the step, or when the step is hidden.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class TitleStyleOrHiddenFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // The Boolean cast is unboxed for ||, so a null titleStyle result throws
        // NullPointerException. isHidden is called only when titleStyle is false.
        return (Boolean) QuantumHeaderStepLayout.titleStyle.evaluate(headerStepData) || headerStepData.isHidden();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because both operands depend on the evaluated step.
        return false;
    }
}
