/*
 * Nine status values that RouteListener.onStatus delivers; OK has ordinal 0.
 */
package com.google.android.libraries.navigation.internal.vg;

public enum RouteStatus {
    OK,
    NO_ROUTE_FOUND,
    NETWORK_ERROR,
    QUOTA_CHECK_FAILED,
    ROUTE_CANCELED,
    LOCATION_DISABLED,
    LOCATION_UNKNOWN,
    WAYPOINT_ERROR,
    NAVIGATION_DISALLOWED
}
