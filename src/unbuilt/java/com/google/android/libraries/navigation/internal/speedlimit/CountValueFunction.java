/*
 * Returns the context's count() as the binding result, after casting the context to
 * TransitionSettings.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

public final class CountValueFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        return ((TransitionSettings) evalContext).count();
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Not constant, because the count is read from the context on every evaluation and follows
        // changes to it.
        return false;
    }
}
