/*
 * Binding that removes the CardItem it is evaluated against, then yields the boxed Integer -2.
 * Every evaluation calls remove again.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.ut.CardItem;

public final class StepRemover implements Binding {
    @Override
    public final Object evaluate(EvalContext evalContext) {
        ((CardItem) evalContext).remove();
        return -2;
    }

    @Override
    public final boolean isConstant() {
        // False, so the removal is not treated as a fixed value.
        return false;
    }
}
