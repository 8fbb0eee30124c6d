/*
 * Picks one of two StyleConstants dimensions from the context's primary-style flag: DEFAULT_VALUE
 * when isPrimaryStyle() is true and ALTERNATE_VALUE when it is false. The context must be a
 * TransitionSettings, because evaluate casts it before reading the flag.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;

public final class BooleanChoiceFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        TransitionSettings transitionSettings = (TransitionSettings) evalContext;
        // Unused read of the default value.
        DimensionValue defaultValue = StyleConstants.DEFAULT_VALUE;
        // booleanValue() unboxes the flag, so a null isPrimaryStyle() throws a
        // NullPointerException instead of choosing a branch.
        return transitionSettings.isPrimaryStyle().booleanValue() ? StyleConstants.DEFAULT_VALUE : StyleConstants.ALTERNATE_VALUE;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Not constant, because the chosen dimension follows the context's flag on each call.
        return false;
    }
}
