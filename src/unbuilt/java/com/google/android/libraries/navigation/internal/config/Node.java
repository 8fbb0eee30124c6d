/*
 * Abstract tree node: subclasses resolve children by integer field, and by default a node is
 * non-terminal and accept does nothing.
 */
package com.google.android.libraries.navigation.internal.config;

public abstract class Node {
    public static final Node EMPTY = new ImageSetEntryBuilder();

    public Node() {
    }

    public abstract Node child(int field);

    public boolean isTerminal() {
        return false;
    }

    public void accept(IntentExtras visitor) {
    }
}
