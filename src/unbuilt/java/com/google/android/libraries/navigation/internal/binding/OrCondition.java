/*
 * Binding that combines two boolean bindings with a logical OR.
 */
package com.google.android.libraries.navigation.internal.binding;

public final class OrCondition implements Binding {
    public final Binding left;
    public final Binding right;

    public OrCondition(Binding binding, Binding binding2) {
        this.left = binding;
        this.right = binding2;
    }

    @Override
    public final Object evaluate(EvalContext evalContext) {
        // The right binding is evaluated only when PropertyBinder.isTrue rejects the left value,
        // and it must then yield a non-null Boolean; the result is boxed.
        return PropertyBinder.isTrue(this.left.evaluate(evalContext)) || ((Boolean) this.right.evaluate(evalContext)).booleanValue();
    }

    @Override
    public final boolean isConstant() {
        return false;
    }
}
