/*
 * Mutable record of public flags, item list and timestamp fields; it extends the empty UpdateBase.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.yi.ImmutableList;

public final class LayerStateUpdate extends UpdateBase {
	public byte flags;
	public ImmutableList items;
	public long timestamp;
}
