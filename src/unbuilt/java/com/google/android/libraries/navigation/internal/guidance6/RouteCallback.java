/*
 * Receives the outcome of one route request and applies it to the guidance controller. onProgress
 * uses request.a to decide whether the returned routes are adopted. If they are, it resets the
 * route tracker, rebuilds the route state from the progress and restarts guidance when guiding.
 * onStatus builds a nested request log of waypoint count, travel mode, avoid flags and start time.
 * Both methods log elapsed time since the controller's requestStartTime under the controller's
 * lock, then pass a status to resultCallback after releasing it.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.navigation.internal.vg.RouteListener;
import com.google.android.libraries.navigation.internal.vg.RouteStatus;
import com.google.android.libraries.navigation.internal.navproto.RoutePreferences;
import com.google.android.libraries.navigation.internal.navproto.TravelOptions;
import com.google.android.libraries.navigation.internal.requestlog.LoggedTravelMode;
import com.google.android.libraries.navigation.internal.requestlog.RouteRequestInfo;
import com.google.android.libraries.navigation.internal.requestlog.RouteRequestInfoBuilder;
import com.google.android.libraries.navigation.internal.requestlog.RouteRequestLog;
import com.google.android.libraries.navigation.internal.requestlog.RouteRequestLogBuilder;
import com.google.android.libraries.navigation.internal.requestlog.RouteRequestParams;
import com.google.android.libraries.navigation.internal.requestlog.RouteRequestParamsBuilder;
import com.google.android.libraries.navigation.internal.results.RouteResultSet;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.route.RouteProgress;
import com.google.android.libraries.navigation.internal.routestate4.DisplayOptions2;
import com.google.android.libraries.navigation.internal.routestate4.RouteState;
import com.google.android.libraries.navigation.internal.routing.GuidanceState;
import com.google.android.libraries.navigation.internal.timing.TimingEvent;
import com.google.android.libraries.navigation.internal.travel.TravelMode;
import com.google.android.libraries.navigation.internal.yg.at_2;

import java.util.List;

final class RouteCallback implements RouteListener {
    final at_2 request;
    final String tag;
    final DisplayOptions2 displayOptions;
    final RouteResultSet resultCallback;
    final List waypoints;
    /**
     * Supplies the travel options and route preferences, used only for the request log. Either of
     * them may be null.
     */
    final GuidanceState routeOptions;
    /**
     * Logged as params.startTime. It plays no part in the elapsed-time measurements, which use the
     * controller's requestStartTime.
     */
    final long startTime;
    final GuidanceController controller;

    public RouteCallback(GuidanceController controller, at_2 request, String tag, DisplayOptions2 displayOptions, RouteResultSet resultCallback, List waypoints, GuidanceState routeOptions, long startTime) {
        this.request = request;
        this.tag = tag;
        this.displayOptions = displayOptions;
        this.resultCallback = resultCallback;
        this.waypoints = waypoints;
        this.routeOptions = routeOptions;
        this.startTime = startTime;
        this.controller = controller;
    }

    @Override
    public final void onProgress(RouteProgress routeProgress) {
        // Evaluated before taking the lock. Its result both gates adoption of the routes and picks
        // the status sent to resultCallback.
        boolean z = request.a(routeProgress);
        synchronized (controller) {
            GuidanceController guidanceController = controller;
            // ROUTE_RECEIVED is logged for every progress, whether or not the routes are adopted.
            guidanceController.logTiming(tag, TimingEvent.ROUTE_RECEIVED, guidanceController.clock.now() - controller.requestStartTime, null);
            if (z) {
                // Both tracker resets run before routeState is replaced and before guidance
                // restarts.
                controller.routeTracker.resetPoints();
                controller.routeTracker.resetState();
                GuidanceController guidanceController2 = controller;
                // Captured before routeState is overwritten, so applyRouteState receives the
                // previous selected trip alongside the new state.
                BadgeConfig badgeConfig = guidanceController2.routeState.selectedTrip;
                controller.routeState = RouteState.fromDirections(routeProgress, guidanceController2.context);
                GuidanceController guidanceController3 = controller;
                guidanceController3.applyRouteState(guidanceController3.routeState, badgeConfig, displayOptions);
                GuidanceController guidanceController4 = controller;
                if (guidanceController4.guiding) {
                    guidanceController4.restartGuidance();
                }
            }
            GuidanceController guidanceController5 = controller;
            guidanceController5.logTiming(tag, TimingEvent.ROUTE_APPLIED, guidanceController5.clock.now() - controller.requestStartTime, null);
        }
        // Called after the lock is released. The status is OK when the routes were adopted and
        // NAVIGATION_DISALLOWED when request.a rejected them.
        resultCallback.setResult(z ? RouteStatus.OK : RouteStatus.NAVIGATION_DISALLOWED);
    }

    @Override
    public final void onStatus(RouteStatus routeStatus) {
        synchronized (controller) {
            // Builds RouteRequestLog{info: RouteRequestInfo{waypointCount, params}}, where params
            // carries travel mode, avoid-highways, avoid-tolls and start time. Each field that is
            // set also sets its own presence bit.
            RouteRequestInfoBuilder infoBuilder = (RouteRequestInfoBuilder) RouteRequestInfo.DEFAULT_INSTANCE.q();
            int size = waypoints.size();
            if (!infoBuilder.b.G()) {
                infoBuilder.x();
            }
            RouteRequestInfo info = (RouteRequestInfo) infoBuilder.b;
            // Bit 1 marks waypointCount as set, and bit 2 further down marks params.
            info.presenceBits |= 1;
            info.waypointCount = size;

            RouteRequestParamsBuilder paramsBuilder = (RouteRequestParamsBuilder) RouteRequestParams.DEFAULT_INSTANCE.q();
            TravelOptions travelOptions = routeOptions.travelOptions;
            // Null travel options fall back to TravelOptions.DEFAULT_INSTANCE. A null result from
            // forNumber is handled in the switch below.
            TravelMode travelMode = TravelMode.forNumber((travelOptions == null ? TravelOptions.DEFAULT_INSTANCE : travelOptions).travelMode);
            // Map the requested travel mode onto the logged value; unknown modes fall back to MIXED.
            int loggedMode;
            // Only ordinals 0, 1, 2, 5 and 9 have their own logged constant, and any other ordinal
            // logs UNMAPPED.
            switch ((travelMode == null ? TravelMode.MIXED : travelMode).ordinal()) {
                case 0:
                    loggedMode = LoggedTravelMode.FROM_MODE_0;
                    break;
                case 1:
                    loggedMode = LoggedTravelMode.FROM_MODE_1;
                    break;
                case 2:
                    loggedMode = LoggedTravelMode.FROM_MODE_2;
                    break;
                case 5:
                    loggedMode = LoggedTravelMode.FROM_MODE_5;
                    break;
                case 9:
                    loggedMode = LoggedTravelMode.FROM_MODE_9;
                    break;
                default:
                    loggedMode = LoggedTravelMode.UNMAPPED;
                    break;
            }
            if (!paramsBuilder.b.G()) {
                paramsBuilder.x();
            }
            RouteRequestParams params = (RouteRequestParams) paramsBuilder.b;
            // A logged value of 0 throws a NullPointerException. Otherwise the stored travelMode
            // is the logged value minus one.
            if (loggedMode == 0) {
                throw null;
            }
            params.travelMode = loggedMode - 1;
            // Params presence bits are 1 for travel mode, 2 for avoid highways, 4 for avoid tolls
            // and 8 for start time, so all four set gives 15.
            params.presenceBits |= 1;

            RoutePreferences preferences = routeOptions.preferences;
            // Null preferences fall back to RoutePreferences.DEFAULT_INSTANCE, and avoidTolls
            // below does the same.
            boolean avoidHighways = (preferences == null ? RoutePreferences.DEFAULT_INSTANCE : preferences).avoidHighways;
            if (!paramsBuilder.b.G()) {
                paramsBuilder.x();
            }
            params = (RouteRequestParams) paramsBuilder.b;
            params.presenceBits |= 2;
            params.avoidHighways = avoidHighways;

            RoutePreferences preferences2 = routeOptions.preferences;
            boolean avoidTolls = (preferences2 == null ? RoutePreferences.DEFAULT_INSTANCE : preferences2).avoidTolls;
            if (!paramsBuilder.b.G()) {
                paramsBuilder.x();
            }
            params = (RouteRequestParams) paramsBuilder.b;
            params.presenceBits |= 4;
            params.avoidTolls = avoidTolls;

            if (!paramsBuilder.b.G()) {
                paramsBuilder.x();
            }
            params = (RouteRequestParams) paramsBuilder.b;
            params.presenceBits |= 8;
            params.startTime = startTime;
            // params is finished here and then attached to info before info is finished, so params
            // nests inside info and info inside the log.
            RouteRequestParams builtParams = (RouteRequestParams) paramsBuilder.v();

            if (!infoBuilder.b.G()) {
                infoBuilder.x();
            }
            info = (RouteRequestInfo) infoBuilder.b;
            info.params = builtParams;
            info.presenceBits |= 2;
            RouteRequestInfo builtInfo = (RouteRequestInfo) infoBuilder.v();

            RouteRequestLogBuilder logBuilder = (RouteRequestLogBuilder) RouteRequestLog.DEFAULT_INSTANCE.q();
            if (!logBuilder.b.G()) {
                logBuilder.x();
            }
            RouteRequestLog log = (RouteRequestLog) logBuilder.b;
            log.info = builtInfo;
            log.presenceBits |= 1;
            RouteRequestLog builtLog = (RouteRequestLog) logBuilder.v();

            GuidanceController guidanceController = controller;
            // The request log goes only with ROUTE_STATUS; the other timing events in this class
            // pass null.
            guidanceController.logTiming(tag, TimingEvent.ROUTE_STATUS, guidanceController.clock.now() - controller.requestStartTime, builtLog);
        }
        // Every status, success or failure, is passed on after the lock is released. onProgress
        // also sets a result on the same callback.
        resultCallback.setResult(routeStatus);
    }
}
