/*
 * Abstract value exposing an Integer index, an item list and a LabelRestriction position;
 * IndexedItemValue implements it.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.label.LabelRestriction;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;

public abstract class IndexedItem {
	public abstract Integer getIndex();

	public abstract ImmutableList getItems();

	public abstract LabelRestriction getPosition();
}
