/*
 * Starts a route request through the given RouteRequestFactory and returns the request state it
 * reports. The caller's listener is wrapped, so results arrive as RouteResults built with the same
 * start time, context and flag that the request used.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.guidance4.RouteRequestFactory;
import com.google.android.libraries.navigation.internal.guidance4.RouteRequestState;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.routing.RouteState;

/** Starts route requests whose results reach the listener as {@link RouteResult}s. */
public final class RouteFetchHelper {

  public static RouteRequestState fetchWithCallback(
      Context context, RouteState routeState, long startOfRequestMs,
      final boolean semanticRoadsInInteractionInsightsEnabled, final Listener listener,
      RouteRequestFactory routeFactory) {
    // The start time and the semantic-roads flag go both to the factory and to the callback, so
    // each result carries the values its request was made with; the final false is passed through
    // unchanged.
    return routeFactory.start(
        routeState,
        semanticRoadsInInteractionInsightsEnabled,
        startOfRequestMs,
        new RouteResultCallback(
            startOfRequestMs, context, semanticRoadsInInteractionInsightsEnabled, listener),
        false);
  }
}
