/*
 * Returns StyleConstants.STYLE_ON when the context's isPrimaryStyle() is true and STYLE_OFF
 * otherwise. It keys on the same flag as PairChoiceFunction and BooleanChoiceFunction, so all
 * three switch together.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;

public final class StyleChoiceFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        TransitionSettings transitionSettings = (TransitionSettings) evalContext;
        // Unused read of the default value.
        DimensionValue defaultValue = StyleConstants.DEFAULT_VALUE;
        // A null isPrimaryStyle() throws a NullPointerException on unboxing instead of falling
        // back to STYLE_OFF.
        return transitionSettings.isPrimaryStyle().booleanValue() ? StyleConstants.STYLE_ON : StyleConstants.STYLE_OFF;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }
}
