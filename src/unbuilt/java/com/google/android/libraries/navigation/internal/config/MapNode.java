/*
 * Interior node whose children are looked up by integer field in its children table.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.afk.bz_2;

public final class MapNode extends Node {
    public final bz_2 children = new bz_2();

    public MapNode() {
    }

    @Override
    public final Node child(int field) {
        Node node = (Node) this.children.p(field);
        // Absent fields yield the shared empty node instead of null.
        return node == null ? Node.EMPTY : node;
    }
}
