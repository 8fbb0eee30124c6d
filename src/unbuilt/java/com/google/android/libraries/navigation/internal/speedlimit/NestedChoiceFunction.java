/*
 * Uses the same two-flag rule as NestedAltChoiceFunction but with the NESTED_ON and NESTED_OFF
 * constants. A hidden context yields zero sp, and a shown one yields the constant chosen by the
 * primary-style flag.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;

public final class NestedChoiceFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        TransitionSettings transitionSettings = (TransitionSettings) evalContext;
        // Unused read of the default value.
        DimensionValue defaultValue = StyleConstants.DEFAULT_VALUE;
        // For example, isShown true with isPrimaryStyle false returns NESTED_OFF. Each flag is
        // unboxed, so a null in whichever flag gets read throws a NullPointerException.
        return transitionSettings.isShown().booleanValue() ? transitionSettings.isPrimaryStyle().booleanValue() ? StyleConstants.NESTED_ON : StyleConstants.NESTED_OFF : DimensionValue.ofSpPixels(0);
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }
}
