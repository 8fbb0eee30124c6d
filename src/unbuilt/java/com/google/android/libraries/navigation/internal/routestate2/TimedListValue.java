/*
 * Immutable pairing of a long timestamp with an item list, with value equality against any
 * TimedList and a matching hashCode and toString.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.ht_2;

public final class TimedListValue extends TimedList {
	private final ImmutableList items;
	private final long timestamp;

	public TimedListValue(long timestamp, ImmutableList immutableList) {
		this.timestamp = timestamp;
		this.items = immutableList;
	}

	@Override
	public final ImmutableList getItems() {
		return this.items;
	}

	@Override
	public final long getTimestamp() {
		return this.timestamp;
	}

	public final boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (object instanceof TimedList) {
			TimedList other = (TimedList) object;
			return (this.timestamp == other.getTimestamp()) && (ht_2.i(this.items, other.getItems()));
		}
		return false;
	}

	public final int hashCode() {
		long l2 = this.timestamp;
		// Folds the 64-bit timestamp into an int by xoring its two halves. For example, timestamp
		// 5 gives 5, then 5 ^ 1000003 = 1000006 is multiplied by 1000003 and xored with the items
		// hash.
		int n = (int) (l2 ^ l2 >>> 32);
		return (n ^ 1000003) * 1000003 ^ this.items.hashCode();
	}

	public final String toString() {
		String string2 = String.valueOf(this.items);
		// The format is {timestamp, items}.
		return new StringBuilder(31 + string2.length()).append("{").append(this.timestamp).append(", ").append(string2)
				.append("}").toString();
	}
}
