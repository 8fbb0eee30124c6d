package com.google.android.libraries.navigation.internal.geometry2;

import com.google.android.libraries.navigation.internal.navstatus.RouteProgressListener;
import com.google.android.libraries.navigation.internal.progress.RouteProgress;
import com.google.android.libraries.navigation.internal.travel.TravelMode;

/** Updates the travel mode and the heading provider on route progress. */
final class LocationChangeListener implements RouteProgressListener {

  final HeadingManager owner;

  /** Creates a new instance for the given manager. */
  public LocationChangeListener(HeadingManager owner) {
    super();
    this.owner = owner;
  }

  @Override
  public void onRouteProgress(RouteProgress input, int index, boolean isLocationInRoute) {

    // Only update when the location is on the route.
    if (isLocationInRoute) {
      final TravelMode mode = input.route.getTravelMode();
      // A null mode keeps the previous travel mode.
      if (mode != null) {
        owner.travelMode = mode;
      }

      owner.updateProvider();
    }
  }
}
