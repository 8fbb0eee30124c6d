/*
 * Click listener that evaluates a stored binding against the EvalContext captured when it was
 * built, and discards the result.
 */
package com.google.android.libraries.navigation.internal.binding;

import android.view.View;

public final class ClickAction implements View.OnClickListener {
    public final Binding action;
    public final EvalContext item;

    public ClickAction(Binding binding, EvalContext evalContext) {
        this.action = binding;
        this.item = evalContext;
    }

    @Override
    public final void onClick(View view) {
        this.action.evaluate(this.item);
    }
}
