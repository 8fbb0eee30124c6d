/*
 * Text formatter that copies each BindingEntry from an iterable produced by the source binding
 * into a new BindingList.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.content.Context;

public final class ListCollector implements TextFormatter {
    public final Binding source;

    public ListCollector(Binding binding) {
        this.source = binding;
    }

    @Override
    public final Object format(EvalContext evalContext, Context context) {
        BindingList bindingList = new BindingList();
        // The binding must yield a non-null Iterable of BindingEntry; an empty one gives an empty
        // list.
        for (BindingEntry entry : (Iterable<BindingEntry>) this.source.evaluate(evalContext)) {
            bindingList.add(entry);
        }
        return bindingList;
    }
}
