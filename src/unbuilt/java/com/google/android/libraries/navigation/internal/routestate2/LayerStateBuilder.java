/*
 * Abstract builder for LayerState: set the index and the items, then call build to get the value.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.yi.ImmutableList;

public abstract class LayerStateBuilder {
	public abstract LayerState build();

	public abstract void setIndex(int n);

	public abstract void setItems(ImmutableList immutableList);
}
