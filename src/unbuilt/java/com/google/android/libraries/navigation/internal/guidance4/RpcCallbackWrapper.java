/*
 * Listener placed between the request layer and a RouteCallback. Status reports in onResponse pass
 * straight through. onError casts its error object to RouteSummary and checks its anchor, using
 * the default instance when the anchor is null. If bit 1 of the anchor's bitField is set, it wraps
 * the summary in a Route, resolves that through the owner's lookup with a ResponseMapper, and
 * passes the result to the callback's onError. Otherwise it reports MISSING_STATUS.
 */
package com.google.android.libraries.navigation.internal.guidance4;

import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.routing.RouteResponse;
import com.google.android.libraries.navigation.internal.routing.RouteSummary;
import com.google.android.libraries.navigation.internal.requests3.FrozenRequest;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;

import tracescope.TraceScopes;

/**
 * Forwards RPC results to a route callback, turning a successful response into
 * a Route.
 */
final class RpcCallbackWrapper implements Listener {

  final RouteRequestFactory owner;
  private final RouteCallback callback;

  public RpcCallbackWrapper(RouteRequestFactory owner, RouteCallback callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public final void onResponse(FrozenRequest request, ResponseStatus access) {
    callback.onResponse(request, access);
  }

  @Override
  public final void onError(FrozenRequest request, Object error) {
    // A non-RouteSummary throws ClassCastException before any span starts.
    RouteSummary anchor = (RouteSummary)error;
    TraceSpan span = Tracer.start("RpcCallbackImpl.onSuccess()");
    try {
      RouteResponse timing = anchor.anchor;
      if (((timing == null ? RouteResponse.defaultInstance : timing).bitField & 1) != 0) {
        // When tracing returns a span, this inner span is started and ended at once.
        if (Tracer.start("DirectionsDataExchange.logTactileResponse()") != null) {
          TraceScopes.endSpan();
        }
        Route route = new Route(anchor);
        callback.onError(request, (Route) owner
            .route.lookup(new ResponseMapper(route)).resolve(route));
      } else {
        callback.onResponse(request, ResponseStatus.MISSING_STATUS);
      }
    } catch (Throwable e) {
      if (span != null) {
        try {
          TraceScopes.endSpan();
        } catch (Throwable suppressed) {
          e.addSuppressed(suppressed);
        }
      }
      throw e;
    }
    // Normal exit ends the outer span here, after the try.
    if (span != null) {
      TraceScopes.endSpan();
    }
  }
}
