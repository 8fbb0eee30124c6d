/*
 * Maps the context's isShown() flag to an integer code: 2 when shown and 1 when not.
 */
package com.google.android.libraries.navigation.internal.speedlimit;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.speedlimit2.TransitionSettings;

public final class ModeCodeFunction implements Binding {
    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // The int is autoboxed to an Integer as the Object result, and a null isShown() throws a
        // NullPointerException when unboxed.
        return true == ((TransitionSettings) evalContext).isShown().booleanValue() ? 2 : 1;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }
}
