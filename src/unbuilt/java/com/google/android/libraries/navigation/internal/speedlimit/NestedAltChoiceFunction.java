/*
 * Chooses a dimension from two context flags. When the context is not shown it returns zero sp.
 * When it is shown it returns NESTED_ALT_ON for the primary style and NESTED_ALT_OFF otherwise.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;

public final class NestedAltChoiceFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        TransitionSettings transitionSettings = (TransitionSettings) evalContext;
        // Unused read of the default value.
        DimensionValue defaultValue = StyleConstants.DEFAULT_VALUE;
        // isShown() is tested first, so isPrimaryStyle() is read only when shown. For example,
        // isShown false with isPrimaryStyle true gives DimensionValue.ofSpPixels(0), a value built
        // anew on each call.
        return transitionSettings.isShown().booleanValue() ? transitionSettings.isPrimaryStyle().booleanValue() ? StyleConstants.NESTED_ALT_ON : StyleConstants.NESTED_ALT_OFF : DimensionValue.ofSpPixels(0);
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }
}
