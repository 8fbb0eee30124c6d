/*
 * Maps a Boolean binding to an Android visibility value, hiding the view when the source is true.
 */
package com.google.android.libraries.navigation.internal.binding;

public final class GoneWhenTrue implements Binding {
    public final Binding source;

    public GoneWhenTrue(Binding binding) {
        this.source = binding;
    }

    @Override
    public final Object evaluate(EvalContext evalContext) {
        // True gives 8 (View.GONE) and false gives 0 (View.VISIBLE); a null source result throws
        // on unboxing.
        return Integer.valueOf(true == ((Boolean) this.source.evaluate(evalContext)).booleanValue() ? 8 : 0);
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
