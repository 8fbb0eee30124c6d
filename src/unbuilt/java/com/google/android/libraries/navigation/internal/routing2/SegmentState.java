/*
 * Mutable per-segment holder for a batch listener, a route reference and a ready flag that starts
 * true.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.navigation.internal.routing3.RouteReference;

final class SegmentState {
  BatchListener routeRequest;
  boolean ready = true;
  RouteReference route;

  public SegmentState() {}
}
