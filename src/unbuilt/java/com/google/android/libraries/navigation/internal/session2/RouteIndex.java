package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.callout.RouteLabelSource;

/** Pairs a route label source with an index. */
final class RouteIndex {

  final RouteLabelSource layer;
  final int index;

  /**
   * Stores the label source and its index without checks.
   */
  public RouteIndex(final RouteLabelSource route, int index) {
    this.layer = route;
    this.index = index;
  }
}
