/*
 * Abstract read-only holder of five ResourceHandle values, read through getters named primary
 * through quinary; it declares no setters or other behavior.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

public abstract class MapLayerSet {
	public abstract ResourceHandle getPrimaryLayers();

	public abstract ResourceHandle getQuaternaryLayers();

	public abstract ResourceHandle getQuinaryLayers();

	public abstract ResourceHandle getSecondaryLayers();

	public abstract ResourceHandle getTertiaryLayers();
}
