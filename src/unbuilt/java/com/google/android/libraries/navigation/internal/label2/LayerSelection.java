/*
 * Pairs a layer number with a placement in an immutable holder.
 */
package com.google.android.libraries.navigation.internal.label2;

final class LayerSelection {
    /**
     * Builds a new instance on every call, with layer 1 and placement NONE.
     */
    public static LayerSelection defaultInstance() {
        return new LayerSelection(1, Placement.NONE);
    }

    public LayerSelection(int layer, Placement placement) {
        this.layer = layer;
        this.placement = placement;
    }

    public final int layer;

    public final Placement placement;
}
