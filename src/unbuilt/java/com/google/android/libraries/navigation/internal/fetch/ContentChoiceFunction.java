/*
 * Text formatter that returns a header step's expanded content or its compact content, chosen by
 * the Boolean that QuantumHeaderStepLayout.titleStyle evaluates to for that same step.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class ContentChoiceFunction implements TextFormatter {
    @Override // com.google.android.libraries.navigation.internal.binding.TextFormatter
    public final Object format(EvalContext evalContext, Context context) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        // titleStyle is evaluated with this step as its context and must yield a non-null Boolean,
        // since booleanValue is called on it. True selects getExpandedContent; false selects
        // getCompactContent.
        if (((Boolean) QuantumHeaderStepLayout.titleStyle.evaluate(headerStepData)).booleanValue()) {
            return headerStepData.getExpandedContent();
        }
        return headerStepData.getCompactContent();
    }
}
