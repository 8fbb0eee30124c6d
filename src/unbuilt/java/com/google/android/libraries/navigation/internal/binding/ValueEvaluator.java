/*
 * Text formatter that returns the source binding's value unchanged, with no cast, and ignores the
 * Android Context.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.content.Context;

public final class ValueEvaluator implements TextFormatter {
    public final Binding source;

    public ValueEvaluator(Binding binding) {
        this.source = binding;
    }

    @Override
    public final Object format(EvalContext evalContext, Context context) {
        return this.source.evaluate(evalContext);
    }
}
