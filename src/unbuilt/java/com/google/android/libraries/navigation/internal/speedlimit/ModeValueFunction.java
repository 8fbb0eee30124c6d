/*
 * Returns the context's hasCustomColors() value, the flag BoundsPairFunction checks before it
 * chooses any custom colors.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

public final class ModeValueFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        return ((TransitionSettings) evalContext).hasCustomColors();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Not constant, because the value comes from each context passed to evaluate.
        return false;
    }
}
