/*
 * Maps a Boolean binding to an Android visibility value that keeps layout space when hidden.
 */
package com.google.android.libraries.navigation.internal.binding;

public final class InvisibleWhenFalse implements Binding {
    public final Binding source;

    public InvisibleWhenFalse(Binding binding) {
        this.source = binding;
    }

    @Override
    public final Object evaluate(EvalContext evalContext) {
        // True gives 0 (View.VISIBLE) and false gives 4 (View.INVISIBLE); a null source result
        // throws on unboxing.
        return Integer.valueOf(true == ((Boolean) this.source.evaluate(evalContext)).booleanValue() ? 0 : 4);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
