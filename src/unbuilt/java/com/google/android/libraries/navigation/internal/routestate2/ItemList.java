/*
 * Immutable LayerState value holding an index and a list of items, built by ItemListBuilder; it
 * compares, hashes and prints by those two values.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.collections.Equality;
import com.google.android.libraries.navigation.internal.collections.ImmutableList;

final class ItemList extends LayerState {
    private final int index;
    private final ImmutableList items;

    public ItemList(int index, ImmutableList immutableList) {
        this.index = index;
        this.items = immutableList;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.LayerState
    public final int getIndex() {
        return this.index;
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.LayerState
    public final ImmutableList getItems() {
        return this.items;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any LayerState, not only ItemList, can be equal, since the other side is read through
        // its getters.
        if (!(obj instanceof LayerState)) {
            return false;
        }
        LayerState other = (LayerState) obj;
        // Items are compared with Equality.listsEqual rather than with the list's own equals.
        if (this.index == other.getIndex() && Equality.listsEqual(this.items, other.getItems())) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Index 0 gives (0 ^ 1000003) * 1000003, which overflows to -721379959, and that value is
        // then XORed with the items hash.
        return (this.index ^ 1000003) * 1000003 ^ this.items.hashCode();
    }

    @Override // com.google.android.libraries.navigation.internal.routestate2.LayerState, java.lang.Object
    public final String toString() {
        String itemsText = String.valueOf(this.items);
        // For index 2 the text is "{2, " followed by the items text and a closing brace.
        return "{" + this.index + ", " + itemsText + "}";
    }
}
