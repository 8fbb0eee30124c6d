/*
 * Binding that maps iconStyle to an integer: -1 when iconStyle evaluates false for the step, and
 * -2 when it evaluates true.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class NegativeOneTwoFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // true != x holds exactly when x is false, so a false style yields -1 and a true style
        // yields -2. The int is boxed to an Integer for the Object return.
        return true != ((Boolean) QuantumHeaderStepLayout.iconStyle.evaluate(headerStepData)).booleanValue() ? -1 : -2;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }
}
