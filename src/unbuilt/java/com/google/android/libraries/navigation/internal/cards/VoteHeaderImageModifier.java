/*
 * Binding that reports itself as not constant and evaluates to the image block drawable spec read
 * from a NavState context.
 */
package com.google.android.libraries.navigation.internal.cards;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.viewmodel.NavState;

public final class VoteHeaderImageModifier implements Binding {

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final boolean isConstant() {
        return false;
    }

    @Override // com.google.android.libraries.navigation.internal.binding.Binding
    public final Object evaluate(EvalContext evalContext) {
        // Returns the DrawableSpec as-is, null included; a context that is not a NavState makes
        // the cast throw.
        return ((NavState) evalContext).getImageBlock();
    }
}
