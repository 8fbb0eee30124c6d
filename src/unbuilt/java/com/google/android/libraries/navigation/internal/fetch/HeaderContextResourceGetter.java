/*
 * Formatter whose result depends only on the Android context: it returns
 * QuantumHeaderStepLayout.isLargeScreen for that context and ignores the snapshot's contents.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.header.NavigationStateSnapshot;

public final class HeaderContextResourceGetter implements TextFormatter {

    @Override
    public final Object format(EvalContext evalContext, Context context) {
        // The cast still requires a NavigationStateSnapshot, so another EvalContext type fails
        // with ClassCastException before the screen check runs.
        NavigationStateSnapshot snapshot = (NavigationStateSnapshot) evalContext;
        Binding isHeaderEvaluator = QuantumNavigationHeaderLayoutSpec.contextGetter;
        return QuantumHeaderStepLayout.isLargeScreen(context);
    }
}
