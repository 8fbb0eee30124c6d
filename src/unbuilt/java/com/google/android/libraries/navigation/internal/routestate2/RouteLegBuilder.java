/*
 * Abstract builder for RouteLeg that sets the indexes, mode and name, then produces the leg with
 * build.
 */
package com.google.android.libraries.navigation.internal.routestate2;

public abstract class RouteLegBuilder {
	public abstract RouteLeg build();

	public abstract void setEndIndex(int index);

	public abstract void setMode(RoadFeatureType roadFeatureType);

	public abstract void setName(String name2);

	public abstract void setStartIndex(int index);
}
