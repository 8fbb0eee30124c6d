/*
 * Binding that yields a dip dimension: 0 when both titleStyle and cueStyle evaluate true for the
 * step, and 10 otherwise.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class ZeroOrTenFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // Because && short-circuits, cueStyle is evaluated only when titleStyle is true. Example:
        // titleStyle true and cueStyle false gives ofDipPixels(10), titleStyle false gives
        // ofDipPixels(10) without reading cueStyle, and both true gives ofDipPixels(0).
        return DimensionValue.ofDipPixels(((Boolean) QuantumHeaderStepLayout.titleStyle.evaluate(headerStepData)).booleanValue() && ((Boolean) QuantumHeaderStepLayout.cueStyle.evaluate(headerStepData)).booleanValue() ? 0 : 10);
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false because the dimension follows two styles evaluated for each step.
        return false;
    }
}
