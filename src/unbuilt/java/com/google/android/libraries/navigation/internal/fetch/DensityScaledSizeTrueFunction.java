/*
 * Text formatter that returns (extra height + 48) times the display density, truncated to int. The
 * extra height comes from the step's size calculator, with its first flag fixed to true instead of
 * read from a style.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class DensityScaledSizeTrueFunction implements TextFormatter {
    @Override // com.google.android.libraries.navigation.internal.binding.TextFormatter
    public final Object format(EvalContext evalContext, Context context) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // Example: an extra height of 0 at density 2.0 gives 48 * 2.0 = 96.0, which becomes 96. At
        // density 1.5, an extra height of 3 gives 76.5, which truncates to 76.
        return (int) ((headerStepData.getSizeCalculator().computeExtraHeight(true, headerStepData.isExpanded(), headerStepData.getLayoutMode()) + 48) * context.getResources().getDisplayMetrics().density);
    }
}
