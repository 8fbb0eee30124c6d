/*
 * Camera controller extension that is given the route leg whenever waypoints are updated.
 */
package com.google.android.libraries.navigation.internal.ua;

import com.google.android.libraries.navigation.internal.route.RouteLeg2;

public interface WaypointListener extends CameraController {

    void onWaypointsUpdated(RouteLeg2 leg);
}
