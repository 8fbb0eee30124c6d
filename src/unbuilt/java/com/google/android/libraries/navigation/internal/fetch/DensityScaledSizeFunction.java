/*
 * Text formatter that converts a header step's extra height into a whole pixel size. It adds 48 to
 * the value from the step's size calculator, multiplies by the display density, and truncates the
 * result to int.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class DensityScaledSizeFunction implements TextFormatter {
    @Override // com.google.android.libraries.navigation.internal.binding.TextFormatter
    public final Object format(EvalContext evalContext, Context context) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // iconStyle becomes the first computeExtraHeight argument. It must evaluate to a non-null
        // Boolean, or the unboxing here throws NullPointerException.
        boolean booleanValue = (Boolean) QuantumHeaderStepLayout.iconStyle.evaluate(headerStepData);
        // Example: an extra height of 5 at density 1.75 gives (5 + 48) * 1.75 = 92.75, which the
        // int cast truncates to 92. The cast truncates toward zero; it does not round.
        return (int) ((headerStepData.getSizeCalculator().computeExtraHeight(booleanValue, headerStepData.isExpanded(), headerStepData.getLayoutMode()) + 48) * context.getResources().getDisplayMetrics().density);
    }
}
