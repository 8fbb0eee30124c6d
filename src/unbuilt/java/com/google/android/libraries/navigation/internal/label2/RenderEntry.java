/*
 * Pairs a kind code with one or two RenderItems; the two-item constructor always sets kind 3, and
 * the single-item one leaves second null.
 */
package com.google.android.libraries.navigation.internal.label2;

final class RenderEntry {
    public final int kind;
    public final RenderItem first;
    public final RenderItem second;

    public RenderEntry(RenderItem c, RenderItem c2) {
        this.kind = 3;
        this.first = c;
        this.second = c2;
    }

    public RenderEntry(int i, RenderItem c) {
        this.kind = i;
        this.first = c;
        this.second = null;
    }
}
