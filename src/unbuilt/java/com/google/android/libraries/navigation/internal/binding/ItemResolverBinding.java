/*
 * Text formatter returning the source binding's value cast to EvalContext; the Android Context is
 * ignored, and a wrong type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.content.Context;

public final class ItemResolverBinding implements TextFormatter {
    public final Binding source;

    public ItemResolverBinding(Binding binding) {
        this.source = binding;
    }

    @Override
    public final Object format(EvalContext evalContext, Context context) {
        return (EvalContext) this.source.evaluate(evalContext);
    }
}
