/*
 * Text formatter that returns the step size from the header step's size calculator. It passes a
 * fixed false first flag, the iconStyle result as the second flag, then the step's expanded state
 * and layout mode.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class SizeWithContextFunction implements TextFormatter {
    @Override // com.google.android.libraries.navigation.internal.binding.TextFormatter
    public final Object format(EvalContext evalContext, Context context) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // iconStyle is unboxed here before becoming computeSize's second argument. A null result
        // throws NullPointerException.
        boolean booleanValue = (Boolean) QuantumHeaderStepLayout.iconStyle.evaluate(headerStepData);
        // The computeSize result is returned as is. Unlike the density-scaled formatters, it is
        // not multiplied by the display density.
        return headerStepData.getSizeCalculator().computeSize(false, booleanValue, headerStepData.isExpanded(), headerStepData.getLayoutMode());
    }
}
