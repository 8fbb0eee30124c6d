/*
 * Unchecked exception that WaypointRefineCallback maps to LOCATION_DISABLED when the route chain
 * fails with it.
 */
package com.google.android.libraries.navigation.internal.directions2;

final class LocationDisabledException extends RuntimeException {
  /** Creates a new LocationDisabledException. */
  public LocationDisabledException() {
    super();
  }
}
