/*
 * Maps a Boolean binding to an Android visibility value.
 */
package com.google.android.libraries.navigation.internal.binding;

public final class GoneWhenFalse implements Binding {
    public final Binding source;

    public GoneWhenFalse(Binding binding) {
        this.source = binding;
    }

    @Override
    public final Object evaluate(EvalContext evalContext) {
        // True gives 0 (View.VISIBLE) and false gives 8 (View.GONE); a null source result throws
        // on unboxing.
        return Integer.valueOf(true == ((Boolean) this.source.evaluate(evalContext)).booleanValue() ? 0 : 8);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
