/*
 * Text formatter whose result comes solely from the Android Context, through
 * QuantumHeaderStepLayout.isLargeScreen. The evaluation context is still cast to HeaderStepData,
 * so any other context type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;

public final class ContextIconFunction implements TextFormatter {
    @Override // com.google.android.libraries.navigation.internal.binding.TextFormatter
    public final Object format(EvalContext evalContext, Context context) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        return QuantumHeaderStepLayout.isLargeScreen(context);
    }
}
