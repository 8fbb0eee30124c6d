/*
 * Collects stop metadata records in an append-only list. addStop asks the given measurer for the
 * location's distance from the polyline start, and builds the record from that distance and the
 * other arguments as passed. It then appends the record and returns it, so the caller can use it
 * directly.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.navigation.internal.guidance2.StopProto;

import java.util.ArrayList;
import java.util.Collection;

public final class StopMetadataList {

  // Every stop created through addStop, in creation order.
  public final Collection<com.google.android.libraries.navigation.internal.route.StopMetadata>
      stops = new ArrayList<>();

  // Creates the metadata for a stop, adds it to this collection and returns it.
  public final com.google.android.libraries.navigation.internal.route.StopMetadata addStop(
      int stopIndex,
      com.google.android.libraries.geo.mapcore.api.model.RoutePoint location,
      int stopCount,
      PolylineMeasurer distFromStart,
      StopProto stop,
      int segmentIndex,
      float metersOnPolylineFromPrevStop) {
    // The measurer is called once for each stop, and its result is the only field here derived
    // from the arguments rather than passed through.
    com.google.android.libraries.navigation.internal.route.StopMetadata stopMetadata =
        new com.google.android.libraries.navigation.internal.route.StopMetadata(
            stopIndex,
            location,
            distFromStart.distanceFromStart(location),
            stopCount,
            stop,
            segmentIndex,
            metersOnPolylineFromPrevStop);
    stops.add(stopMetadata);
    return stopMetadata;
  }
}
