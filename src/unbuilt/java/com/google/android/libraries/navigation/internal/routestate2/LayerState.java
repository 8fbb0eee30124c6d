/*
 * Abstract value of an int index and an item list. createBuilder returns an ItemListBuilder whose
 * items start as the empty list, so a caller that never sets items starts from that list.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.RegularImmutableList;

public abstract class LayerState {
	public static LayerStateBuilder createBuilder() {
		ItemListBuilder itemListBuilder = new ItemListBuilder();
		itemListBuilder.setItems(RegularImmutableList.EMPTY);
		return itemListBuilder;
	}

	public abstract int getIndex();

	public abstract ImmutableList getItems();
}
