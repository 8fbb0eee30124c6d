/*
 * Long-click listener that evaluates its stored binding against the captured EvalContext.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.view.View;

public final class LongClickAction implements View.OnLongClickListener {
    public final Binding action;
    public final EvalContext item;

    public LongClickAction(Binding binding, EvalContext evalContext) {
        this.action = binding;
        this.item = evalContext;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.action.evaluate(this.item);
        // Returning true marks the long click as consumed, so no regular click follows it.
        return true;
    }
}
