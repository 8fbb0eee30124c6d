/*
 * Returns the context's usesPrimaryColors() value, the same flag BoundsPairFunction uses to choose
 * between the primary and alternate custom colors.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

public final class FlagValueFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        return ((TransitionSettings) evalContext).usesPrimaryColors();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Not constant, because the flag is read from each context passed in.
        return false;
    }
}
