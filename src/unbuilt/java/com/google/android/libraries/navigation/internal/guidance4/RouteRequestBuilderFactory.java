/*
 * Produces the RouteState message for a directions request from request parameters, a retry
 * policy, a waypoint list, the current location and two flags. The waypoints parameter is a raw
 * List, so its element type is not checked at compile time.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.request.RequestParams;
import com.google.android.libraries.navigation.internal.routing.LocationUpdate;
import com.google.android.libraries.navigation.internal.routing.RetryPolicy;
import com.google.android.libraries.navigation.internal.routing.RouteState;

import java.util.List;

/**
 * Creates the RouteState of a directions request.
 */
public interface RouteRequestBuilderFactory {

    RouteState build(RequestParams requestParams,
              RetryPolicy mapConfig,
              List waypoints,
              LocationUpdate currentLocation,
              boolean proposition,
              boolean cep);
}
