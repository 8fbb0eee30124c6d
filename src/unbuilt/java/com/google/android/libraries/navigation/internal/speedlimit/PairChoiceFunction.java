/*
 * Returns StyleConstants.PAIR_ON when the context's isPrimaryStyle() is true and PAIR_OFF when it
 * is false, after casting the context to TransitionSettings.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;

public final class PairChoiceFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        TransitionSettings transitionSettings = (TransitionSettings) evalContext;
        // Unused read of the default value.
        DimensionValue defaultValue = StyleConstants.DEFAULT_VALUE;
        // Unlike the nested choices, there is no isShown() check here, so one of the two constants
        // is returned whenever the flag is non-null.
        return transitionSettings.isPrimaryStyle().booleanValue() ? StyleConstants.PAIR_ON : StyleConstants.PAIR_OFF;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }
}
