/*
 * Leaf node wrapping one fixed value, which accept hands to the visitor.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.zg.f_2;

public final class FixedNode extends Node {
    public final f_2 value;

    public FixedNode(f_2 value) {
        this.value = value;
    }

    @Override
    public final Node child(int field) {
        // A leaf has no children, so every field yields the shared empty node.
        return Node.EMPTY;
    }

    @Override
    public final void accept(IntentExtras visitor) {
        visitor.visit(this.value);
    }
}
