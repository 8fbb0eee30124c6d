/*
 * Enumerates road feature kinds such as bike lanes, stairs, vehicle restrictions, traffic
 * stretches and surface conditions; the constants carry no data beyond their names and order.
 */
package com.google.android.libraries.navigation.internal.routestate2;

public enum RoadFeatureType {
	UNKNOWN, SEPARATE_BIKE_LANE, MARKED_BIKE_LANE, COMBINED_BIKE_LANE, STAIRS, HEAVY_TRAFFIC, HEIGHT_RESTRICTION,
	WEIGHT_RESTRICTION, HAZMAT_RESTRICTION, LOW_DATA_QUALITY_ZONE, TRUCKS_PROHIBITED_RESTRICTION, FLYOVER,
	UNPAVED_ROAD, ICY_ROAD, HOV, JAMCIDENT_ROAD_STRETCH_SLOWER_TRAFFIC, JAMCIDENT_ROAD_STRETCH_TRAFFIC_JAM,
	JAMCIDENT_VISUALIZATION_JAM_STRETCH, ETC_ONLY_TOLL_GATE, NARROW_ROAD;

	private RoadFeatureType() {
	}
}
