/*
 * Handles the final outcome of a route request. On success it checks the route's status and maps a
 * failed status to a listener code. Otherwise it fetches and converts a directions response for
 * the completed route request, rebuilds the per-waypoint parameters by patching the response's
 * waypoint requests with the route's steps, and reports a RouteProgress. It may then show the
 * route's waypoint on the playback controller. On failure it maps the exception type to a status.
 * Each handled outcome stops the reroute timer, if there is one, and ends with
 * requester.cleanup().
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.guidance2.RouteStatusCode;
import com.google.android.libraries.navigation.internal.routing.RouteState;
import com.google.android.libraries.navigation.internal.routing.Waypoint2;
import com.google.android.libraries.navigation.internal.route.BaseRouteParams;
import com.google.android.libraries.navigation.internal.route.CountChecks;
import com.google.android.libraries.navigation.internal.route.Route;
import com.google.android.libraries.navigation.internal.route.RouteBuilder;
import com.google.android.libraries.navigation.internal.route.RouteProgress;
import com.google.android.libraries.navigation.internal.routing3.RouteRequestApplier;
import com.google.android.libraries.navigation.internal.routing3.WaypointSplitter;
import com.google.android.libraries.navigation.internal.playback.PlaybackController;
import com.google.android.libraries.navigation.internal.directions3.RouteDescription;
import com.google.android.libraries.navigation.internal.directions3.RouteRequestException;
import com.google.android.libraries.navigation.internal.directions3.RouteResult;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.concurrent.Futures;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.response.DirectionsResponse;
import com.google.android.libraries.navigation.internal.preferences.RoutePreferences;
import com.google.android.libraries.navigation.internal.tracing.TraceSpan;
import com.google.android.libraries.navigation.internal.tracing.Tracer;
import com.google.android.libraries.navigation.internal.guidance6.RerouteTimer;
import com.google.android.libraries.navigation.internal.vg.RouteListener;
import com.google.android.libraries.navigation.internal.vg.RouteStatus;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

final class WaypointRefineCallback implements Callback {

  final Handle future;
  final RouteListener errorListener;
  final RerouteTimer cancelable;
  final DirectionsRequest requester;

  public WaypointRefineCallback(
      DirectionsRequest requester,
      RerouteTimer cancelable,
      RouteListener errorListener,
      Handle future) {
    this.cancelable = cancelable;
    this.errorListener = errorListener;
    this.future = future;
    this.requester = requester;
  }

  @Override
  public final void onSuccess(Object value) {
    RouteResult result = (RouteResult) value;
    // The reroute timer is optional and is stopped before any status is sent.
    if (cancelable != null) {
      cancelable.stop();
    }
    Route existingRoute = result.request;
    // Only a non-null, unsuccessful route takes this early exit. Failure codes other than the
    // three below send no status but still clean up.
    if (existingRoute != null && !existingRoute.isSuccess()) {
      if (existingRoute.getStatus() == RouteStatusCode.WAYPOINT_FAILURE) {
        errorListener.onStatus(RouteStatus.WAYPOINT_ERROR);
      } else if (existingRoute.getStatus() == RouteStatusCode.NO_ROUTES_FOUND) {
        errorListener.onStatus(RouteStatus.NO_ROUTE_FOUND);
      } else if (existingRoute.getStatus() == RouteStatusCode.NAVIGATION_NOT_ALLOWED) {
        errorListener.onStatus(RouteStatus.NAVIGATION_DISALLOWED);
      }
      requester.cleanup();
      return;
    }
    try {
      // getDone does not block here: the refined future that triggered this callback is chained
      // from routeRequestFuture, so that future has already completed. An ExecutionException from
      // it is caught below.
      RouteDescription route = (RouteDescription) Futures.getDone(future);
      Objects.requireNonNull(route);

      RouteListener listener = errorListener;
      DirectionsRequest directionsRequest = requester;

      Route r = Objects.requireNonNull(existingRoute);
      // fetch and convert are called inline, on the scheduler thread that runs this callback.
      DirectionsResponse response = directionsRequest.routeFetcher.fetch(route);

      RouteState newRouteState = directionsRequest.routeFetcher.convert(response);

      RoutePreferences preferences = response.proto.preferences;
      // Missing preferences fall back to RoutePreferences.DEFAULT, and its enabled flag then picks
      // the branch below.
      boolean supportsWaypointRefinement =
          (preferences == null ? RoutePreferences.DEFAULT : preferences).enabled;
      ImmutableList waypointRequests = response.waypoints;
      ImmutableList routeRequests;
      try (TraceSpan ts = Tracer.start("DirectionsFetcherImpl.refineWaypoints()")) {
        // Refinement patches only the first and last entries from the response and copies the
        // inner entries from the split waypoints. For example, with five split waypoints, indices
        // 0 and 4 are patched with the first and last response requests and the route's first and
        // last steps, and indices 1 to 3 are copied.
        if (supportsWaypointRefinement) {
          // For waypoints, we take the two separately-refined waypoints and
          // tack them onto the beginning and end of our waypoints list.
          List waypoints = WaypointSplitter.split(r, directionsRequest.context);
          BaseRouteParams[] routeParams =
              new BaseRouteParams[waypoints.size()];
          routeParams[0] =
              RouteRequestApplier.applyPatch(
                  r.getMetadataLabel(),
                  directionsRequest.context,
                  (BaseRouteParams) waypointRequests.get(0),
                  r.getStep(0));
          for (int i = 1; i < waypoints.size() - 1; i++) {
            routeParams[i] =
                (BaseRouteParams) waypoints.get(i);
          }
          routeParams[routeParams.length - 1] =
              RouteRequestApplier.applyPatch(
                  r.getMetadataLabel(),
                  directionsRequest.context,
                  (BaseRouteParams) waypointRequests.get(waypointRequests.size() - 1),
                  r.getStep(r.getStepCount() - 1));
          routeRequests = ImmutableList.copyOf(routeParams);
        } else {
          // Otherwise each step is patched with the response's waypoint request at the same index.
          // checkArgument throws IllegalArgumentException when the counts differ, for example
          // three steps but only two requests.
          int count = r.getStepCount();
          CountChecks.checkNonnegative(count);
          BaseRouteParams[] params = new BaseRouteParams[count];
          Preconditions.checkArgument(waypointRequests.size() == count);
          for (int i = 0; i < count; i++) {
            params[i] =
                RouteRequestApplier.applyPatch(
                    r.getMetadataLabel(),
                    directionsRequest.context,
                    (BaseRouteParams) waypointRequests.get(i),
                    r.getStep(i));
          }
          routeRequests = ImmutableList.copyOf(params);
        }
      }

      // The builder combines the original route, the response's metadata, descriptor and summary,
      // the patched steps, the converted route state and the current clock time in epoch
      // milliseconds.
      RouteBuilder routeBuilder = new RouteBuilder();
      routeBuilder.route = r;
      routeBuilder.metadata = response.getMetadata();
      routeBuilder.setSteps(routeRequests);
      routeBuilder.setDescriptor(response.proto);
      routeBuilder.setSummary(response.routeData);
      routeBuilder.timestampMs = directionsRequest.timeSource.now().toEpochMilli();
      routeBuilder.setDetails(newRouteState);
      // Progress goes to the same listener that receives the error statuses.
      listener.onProgress(new RouteProgress(routeBuilder));

    } catch (ExecutionException e) {
      // The route request future failed, so there is nothing to refine.
    }
    // Reached after a successful refinement and also after a caught ExecutionException, as long as
    // the route is non-null.
    if (existingRoute != null) {
      DirectionsRequest req = requester;
      // The settings provider's value is cast to PlaybackController, and the waypoint is shown
      // only when the controller reports that it is ready.
      if (((PlaybackController) req.settings.get()).isReady()) {
        Waypoint2 waypoint = existingRoute.proto.waypoint;
        // A missing waypoint is replaced by the default instance, so the bit test below always
        // reads a non-null object.
        if (waypoint == null) {
          waypoint = Waypoint2.DEFAULT_INSTANCE;
        }
        // Only when the first optional field of the waypoint is present.
        if ((waypoint.bitField0 & 1) != 0) {
          ((PlaybackController) req.settings.get()).showWaypoint(waypoint.placeId, waypoint.label);
        }
      }
    }
    requester.cleanup();
  }

  @Override
  public final void onFailure(Throwable throwable) {
    // Stops the timer before mapping the failure, as onSuccess does.
    if (cancelable != null) {
      cancelable.stop();
    }
    // A TimeoutException sends no status here, which leaves TimeoutLocationCallback's
    // LOCATION_UNKNOWN as the report. Any other exception that is neither a RouteRequestException
    // nor a LocationDisabledException becomes NO_ROUTE_FOUND.
    if (throwable instanceof RouteRequestException) {
      errorListener.onStatus(RouteStatus.NETWORK_ERROR);
    } else if (throwable instanceof LocationDisabledException) {
      errorListener.onStatus(RouteStatus.LOCATION_DISABLED);
    } else if (!(throwable instanceof TimeoutException)) {
      errorListener.onStatus(RouteStatus.NO_ROUTE_FOUND);
    }
    requester.cleanup();
  }
}
