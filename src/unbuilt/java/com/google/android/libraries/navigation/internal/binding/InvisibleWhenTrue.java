/*
 * Maps a Boolean binding to a visibility value that hides the view but keeps its space when true.
 */
package com.google.android.libraries.navigation.internal.binding;

public final class InvisibleWhenTrue implements Binding {
    public final Binding source;

    public InvisibleWhenTrue(Binding binding) {
        this.source = binding;
    }

    @Override
    public final Object evaluate(EvalContext evalContext) {
        // True gives 4 (View.INVISIBLE) and false gives 0 (View.VISIBLE); a null source result
        // throws.
        return Integer.valueOf(true == ((Boolean) this.source.evaluate(evalContext)).booleanValue() ? 4 : 0);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
