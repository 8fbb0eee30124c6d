/*
 * Abstract read-only leg of a route: start and end indexes, an origin point, stops, a
 * RoadFeatureType mode and a name.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.messages5.LatLng2;
import com.google.android.libraries.navigation.internal.zw.Config;

public abstract class RouteLeg {
	public abstract int getEndIndex();

	public abstract int getStartIndex();

	public abstract LatLng2 getOrigin();

	public abstract Config getStops();

	public abstract RoadFeatureType getMode();

	public abstract String getName();
}
