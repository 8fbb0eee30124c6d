/*
 * Binding whose every evaluation builds a new LongClickAction that pairs the source binding with
 * the current EvalContext, so the listener later acts on that item.
 */
package com.google.android.libraries.navigation.internal.binding;

public final class ListenerFactory implements Binding {
    public final Binding source;

    public ListenerFactory(Binding binding) {
        this.source = binding;
    }

    @Override
    public final Object evaluate(EvalContext evalContext) {
        return new LongClickAction(this.source, evalContext);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
