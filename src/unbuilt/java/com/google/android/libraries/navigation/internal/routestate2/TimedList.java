/*
 * Abstract pairing of an item list with a long timestamp; TimedListValue implements it.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.yi.ImmutableList;

public abstract class TimedList {
	public abstract ImmutableList getItems();

	public abstract long getTimestamp();
}
