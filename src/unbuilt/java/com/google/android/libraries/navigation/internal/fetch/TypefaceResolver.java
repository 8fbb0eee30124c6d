/*
 * Formatter that picks the typeface for a header step. It takes the transition's typeface style,
 * unwraps its Typeface, and uses the layout's default typeface when either the style or its
 * typeface is missing.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.Context;
import android.graphics.Typeface;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.header.HeaderStepData;
import com.google.android.libraries.navigation.internal.header.StateTransition;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.ThemeTextStyle;
import com.google.android.libraries.navigation.internal.style.TypefaceStyle;

public final class TypefaceResolver implements TextFormatter {

    @Override
    public final Object format(EvalContext evalContext, Context context) {
        HeaderStepData headerStepData = (HeaderStepData) evalContext;
        DimensionSpec ratioHolder;
        ratioHolder = QuantumHeaderStepLayout.iconSize;

        StateTransition transition = headerStepData.getTransition();
        // isPrimary must not return null, as booleanValue is called on it.
        headerStepData.isPrimary().booleanValue();
        ThemeTextStyle typefaceStyle = transition.getTypefaceStyle();

        Typeface typeface = null;
        if (typefaceStyle != null) {
            // The cast assumes the transition's style is a TypefaceStyle; any other ThemeTextStyle
            // subtype throws ClassCastException.
            TypefaceStyle backgroundStyleWrapper = (TypefaceStyle) typefaceStyle;
            Typeface backgroundStyle = backgroundStyleWrapper.typeface;

            typeface = backgroundStyle;
        }

        // A null style and a style holding a null typeface both end here with
        // QuantumHeaderStepLayout.typeface.
        return typeface == null ? QuantumHeaderStepLayout.typeface : typeface;
    }

}
