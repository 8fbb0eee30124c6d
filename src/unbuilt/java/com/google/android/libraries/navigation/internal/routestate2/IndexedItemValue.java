/*
 * Immutable value of an Integer index, a LabelRestriction position and an item list, with
 * value-based equals, hashCode and toString. Index and position may be null, but hashCode calls
 * items.hashCode() directly, so a null item list makes it throw.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.label.LabelRestriction;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.ht_2;

public final class IndexedItemValue extends IndexedItem {
	private final Integer index;
	private final ImmutableList items;
	private final LabelRestriction position;

	public IndexedItemValue(Integer integer, LabelRestriction labelRestriction, ImmutableList immutableList) {
		this.index = integer;
		this.position = labelRestriction;
		this.items = immutableList;
	}

	@Override
	public final ImmutableList getItems() {
		return this.items;
	}

	@Override
	public final LabelRestriction getPosition() {
		return this.position;
	}

	@Override
	public final Integer getIndex() {
		return this.index;
	}

	/**
	 * Compares against any IndexedItem, not just this class, through its getters; a null index or
	 * position matches only null.
	 */
	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof IndexedItem) {
			IndexedItem other = (IndexedItem) object;
			return ((this.index == null) ? other.getIndex() == null : this.index.equals(other.getIndex()))
					&& ((this.position == null) ? other.getPosition() == null
							: this.position.equals(other.getPosition()))
					&& (ht_2.i(this.items, other.getItems()));
		}
		return false;
	}

	public final int hashCode() {
		int n2;
		int n3 = this.index == null ? 0 : this.index.hashCode();
		if (this.position == null) {
			n2 = 0;
		} else {
			n2 = this.position.hashCode();
		}
		// Null fields hash as 0. For example, with index and position both null this step gives
		// 1000003, then (1000003·1000003 ^ 0)·1000003 ^ the items hash, wrapping on int overflow.
		n3 ^= 1000003;
		return (n3 * 1000003 ^ n2) * 1000003 ^ this.items.hashCode();
	}

	public final String toString() {
		ImmutableList immutableList = this.items;
		String string2 = String.valueOf(this.position);
		String string3 = String.valueOf(immutableList);
		// The format is {index, position, items}; a null index or position prints as null.
		return new StringBuilder(15 + string2.length() + string3.length()).append("{").append(this.index).append(", ")
				.append(string2).append(", ").append(string3).append("}").toString();
	}
}
