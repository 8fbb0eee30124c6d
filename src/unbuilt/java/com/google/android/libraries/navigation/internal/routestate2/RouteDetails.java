/*
 * Abstract read-only description of a route: zoom bounds, cost, geometry, origin, destination and
 * waypoint points, location info, layer sets, a limit, a RoadFeatureType mode, stops, a schedule,
 * and four text fields for description, label, subtitle and title.
 */
package com.google.android.libraries.navigation.internal.routestate2;

import com.google.android.libraries.navigation.internal.common.LocationInfo2;
import com.google.android.libraries.navigation.internal.messages5.LatLng2;
import com.google.android.libraries.navigation.internal.placement.DecorationType;
import com.google.android.libraries.navigation.internal.protos.SerializableNumberedEnum;
import com.google.android.libraries.navigation.internal.zw.Config;
import com.google.android.libraries.navigation.internal.yg.aa_2;

public abstract class RouteDetails {
	public abstract int getMaxZoom();

	public abstract int getMinZoom();

	public abstract aa_2 getCost();

	public abstract DecorationType getGeometry();

	public abstract LatLng2 getOrigin();

	public abstract LatLng2 getDestination();

	public abstract LatLng2 getWaypoint();

	public abstract LocationInfo2 getLocationInfo();

	public abstract MapLayerSet getLayerSets();

	/**
	 * Boxed Integer, so unlike the int zoom bounds it can hold null.
	 */
	public abstract Integer getLimit();

	/**
	 * The mode is typed as RoadFeatureType, the same enum RouteLeg uses for its mode.
	 */
	public abstract RoadFeatureType getRouteMode();

	public abstract Config getStops();

	public abstract SerializableNumberedEnum getSchedule();

	public abstract String getDescription();

	public abstract String getLabel();

	public abstract String getSubtitle();

	public abstract String getTitle();
}
