/*
 * Route callback that turns raw route responses into RouteResults for a wrapped Listener. Errors
 * reach the delegate unchanged. A result pairs the response, cast to Route, with the RouteState
 * carried as the request's payload, and adds the stored start time, context and flag along with
 * request flags computed from that state.
 */
package com.google.android.libraries.navigation.internal.directions3;

import android.content.Context;

import com.google.android.libraries.navigation.internal.guidance4.RouteCallback;
import com.google.android.libraries.navigation.internal.guidance4.RouteRequestFactory;
import com.google.android.libraries.navigation.internal.requests3.FrozenRequest;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.routing.RouteState;

// Wraps each fetched route into a RouteResult before handing it to the delegate.
final class RouteResultCallback implements RouteCallback {
  final long startTime;
  final Context context;
  final boolean enabled;
  final Listener delegate;

  public RouteResultCallback(long startTime, Context context, boolean enabled, Listener delegate) {
    this.startTime = startTime;
    this.context = context;
    this.enabled = enabled;
    this.delegate = delegate;
  }

  @Override
  public final void onError(FrozenRequest frozenRequest, ResponseStatus responseStatus) {
    this.delegate.onError(frozenRequest, responseStatus);
  }

  @Override
  public final void onResult(FrozenRequest frozenRequest, Object response) {
    // The request's payload must be the RouteState the request was started with, and the response
    // must be a Route; otherwise a cast throws ClassCastException.
    Object payload = frozenRequest.payload;
    Route route = (Route) response;
    RouteState routeState = (RouteState) payload;

    // Flags are computed from the route state each time a result arrives, not stored at
    // construction.
    int flags =
        RouteRequestFactory.requestFlags(
            routeState);
    RouteResult routeResult =
        RouteResult.create(
            routeState,
            startTime,
            route,
            this.context,
            this.enabled,
            flags);
    this.delegate.onResult(frozenRequest, routeResult);
  }
}
