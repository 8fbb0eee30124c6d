/*
 * Abstract builder for RouteDetails: callers set the origin, destination, via point, geometry,
 * label and the start and end indexes, then call build. The setters return void, so calls cannot
 * be chained.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.messages5.LatLng2;
import com.google.android.libraries.navigation.internal.placement.DecorationType;

public abstract class RouteDetailsBuilder {
	public abstract RouteDetails build();

	public abstract void setDestination(LatLng2 destination);

	public abstract void setEndIndex(int index);

	public abstract void setGeometry(DecorationType decorationType);

	public abstract void setLabel(String label);

	public abstract void setOrigin(LatLng2 origin);

	public abstract void setStartIndex(int index);

	public abstract void setVia(LatLng2 viaPoint);
}
