/*
 * Binding that reads the kind of the CardItem it is evaluated against. A context that is not a
 * CardItem throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.ut.CardItem;

public final class StepKindGetter implements Binding {
    @Override
    public final Object evaluate(EvalContext evalContext) {
        return ((CardItem) evalContext).getKind();
    }

    @Override
    public final boolean isConstant() {
        // False because the result depends on the item passed to evaluate.
        return false;
    }
}
