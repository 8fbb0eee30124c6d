/*
 * Mutable holder with public index, items and position fields, the same three values IndexedItem
 * exposes; it adds no behavior.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.label.LabelRestriction;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;

public final class LayerBuilder extends BuilderBase {
	public Integer index;
	public ImmutableList items;
	public LabelRestriction position;
}
