/*
 * Text formatter that evaluates its source binding and returns the result cast to EvalContext; the
 * Android Context is unused, and null passes through.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.content.Context;

public final class ItemResolver implements TextFormatter {
    public final Binding source;

    public ItemResolver(Binding binding) {
        this.source = binding;
    }

    @Override
    public final Object format(EvalContext evalContext, Context context) {
        return (EvalContext) this.source.evaluate(evalContext);
    }
}
