/*
 * Binding that returns the status of a TransitResult context. CardBodyLayout wraps it in a
 * ListenerWrapper as the positive buttons' click attribute. It is never constant, and other
 * contexts fail the cast.
 */
package com.google.android.libraries.navigation.internal.cardlayouts;

import com.google.android.libraries.navigation.internal.binding.Binding;
import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.cf.TransitResult;

public final class CardTitleExtractor implements Binding {
    @Override
    public final Object evaluate(EvalContext evalContext) {
        TransitResult transitResult = (TransitResult) evalContext;
        return transitResult.getStatus();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
