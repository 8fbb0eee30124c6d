/*
 * Binding that produces a dip dimension from titleStyle: 0 when titleStyle evaluates true for the
 * step, and 4 when it evaluates false.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class IconSizeFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // Example: a step whose titleStyle evaluates false yields DimensionValue.ofDipPixels(4). A
        // null titleStyle result throws NullPointerException at booleanValue.
        return DimensionValue.ofDipPixels(((Boolean) QuantumHeaderStepLayout.titleStyle.evaluate(headerStepData)).booleanValue() ? 0 : 4);
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }
}
