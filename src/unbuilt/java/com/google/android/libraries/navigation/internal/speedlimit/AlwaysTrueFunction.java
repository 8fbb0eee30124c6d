/*
 * Evaluates to Boolean.TRUE for every context after casting it to TransitionSettings, so a context
 * of any other type ends in a ClassCastException instead of a value.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

public final class AlwaysTrueFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The cast only checks the context type.
        TransitionSettings transitionSettings = (TransitionSettings) evalContext;
        return Boolean.TRUE;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        // Returns false even though the result never changes, so this binding does not report
        // itself as constant.
        return false;
    }
}
