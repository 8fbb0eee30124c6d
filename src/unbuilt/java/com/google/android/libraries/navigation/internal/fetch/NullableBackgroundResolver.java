/*
 * Binding that yields the background text style of a header step's state transition. It
 * substitutes a TypefaceStyle built from null when the transition defines none, so it never
 * returns null.
 */
package com.google.android.libraries.navigation.internal.fetch;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;
import com.google.android.libraries.navigation.internal.header.StateTransition;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.ThemeTextStyle;
import com.google.android.libraries.navigation.internal.style.TypefaceStyle;

public final class NullableBackgroundResolver implements Binding {

    @Override
    public final Object evaluate(EvalContext evalContext) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec ratioHolder = QuantumHeaderStepLayout.iconSize;
        StateTransition transition = headerStepData.getTransition();
        // isPrimary must not return null, as booleanValue is called on it before the style lookup.
        headerStepData.isPrimary().booleanValue();

        ThemeTextStyle backgroundStyle = transition.getBackgroundStyle();
        // The fallback is a new TypefaceStyle created on each call, not a shared instance.
        return backgroundStyle == null ? new TypefaceStyle(null) : backgroundStyle;
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
