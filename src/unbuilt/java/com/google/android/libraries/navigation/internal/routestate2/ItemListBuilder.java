/*
 * Mutable builder for ItemList. setIndex and setItems fill its fields in any order, and build
 * checks that both were given before creating the value.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.collections.ImmutableList;

import java.util.Objects;

final class ItemListBuilder extends LayerStateBuilder {
    private int index;
    private ImmutableList items;
    /**
     * Set to 1 by setIndex, so build can tell an index of 0 that was set from one that never was.
     */
    private byte indexSet;

    public ItemListBuilder() {
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.LayerStateBuilder
    public final LayerState build() {
        ImmutableList immutableList;
        // Throws IllegalStateException if setIndex was never called or items is still null. The
        // builder keeps its values, so build can be called again.
        if (this.indexSet != 1 || (immutableList = this.items) == null) {
            throw new IllegalStateException();
        }
        return new ItemList(this.index, immutableList);
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.LayerStateBuilder
    public final void setItems(ImmutableList immutableList) {
        Objects.requireNonNull(immutableList);
        this.items = immutableList;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.LayerStateBuilder
    public final void setIndex(int index) {
        this.index = index;
        this.indexSet = 1;
    }
}
