package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.geo.mapcore.api.model.RoutePoint;
import com.google.android.libraries.navigation.internal.guidance2.StopProto;

/** Metadata describing a stop along the route. */
public final class StopMetadata {

  // Nth stop in the trip.
  public final int stopIndex;
  // The position of the stop
  public final RoutePoint location;
  // Distance from start of polyline expressed in meters.
  public final double distanceFromPolylineStartMeters;
  // The number of stops on the trip.
  public final int stopCount;
  // Stop details
  public final StopProto stop;
  /**
   * The index of the route segment that holds the stop.
   */
  public final int segmentIndex;
  // Meter from the previous stop on the Polyline
  public final float metersOnPolylineFromPrevStop;

  public StopMetadata(
      int stopIndex,
      RoutePoint location,
      double distanceFromPolylineStartMeters,
      int stopCount,
      StopProto stop,
      int segmentIndex,
      float metersOnPolylineFromPrevStop) {
    this.stopIndex = stopIndex;
    this.location = location;
    this.distanceFromPolylineStartMeters = distanceFromPolylineStartMeters;
    this.stopCount = stopCount;
    this.stop = stop;
    this.segmentIndex = segmentIndex;
    this.metersOnPolylineFromPrevStop = metersOnPolylineFromPrevStop;
  }

  @Override
  public final String toString() {
    // The location is printed without a field label, and segmentIndex and the stop details are
    // left out apart from the stop name. A null stop makes this throw.
    return "StopMetadata{"
        + "stopIndex="
        + stopIndex
        + ", "
        + location
        + ", distanceFromPolylineStartMeters="
        + distanceFromPolylineStartMeters
        + ", stopCount="
        + stopCount
        + ", name="
        + stop.name
        + ", metersOnPolylineFromPrevStop="
        + (double) metersOnPolylineFromPrevStop
        + '}';
  }
}
