/*
 * Turns navigation updates into controller state and listener callbacks while guidance is active
 * and the controller holds routes. Each update runs under the controller's lock. Stale navigation
 * states are dropped, the snapped location is appended to the route tracker's point list, and the
 * new route result replaces the tracker's last one. Threshold listeners are then checked against
 * remaining distance and time. Route-change or state-change listeners are told, the nav-state
 * listener gets the result, and arrival is reported while arrivalNotified is still false.
 */
package com.google.android.libraries.navigation.internal.guidance6;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.controls.ArrivalListener;
import com.google.android.libraries.navigation.internal.controls.NavigationStateListener;
import com.google.android.libraries.navigation.internal.controls.RouteChangedListener;
import com.google.android.libraries.navigation.internal.location.NavLocation;
import com.google.android.libraries.navigation.internal.navapi.NavStateListener;
import com.google.android.libraries.navigation.internal.navevents.NavUpdate;
import com.google.android.libraries.navigation.internal.navevents.NavUpdateEvent;
import com.google.android.libraries.navigation.internal.navevents.NavUpdateListener;
import com.google.android.libraries.navigation.internal.navstate.NavStateUpdate;
import com.google.android.libraries.navigation.internal.progress.RouteResult;
import com.google.android.libraries.navigation.internal.route.BaseRouteParams;
import com.google.android.libraries.navigation.internal.yg.an_2;

import java.util.Iterator;

final class LocationListener implements NavUpdateListener {
    final GuidanceController controller;

    public LocationListener(GuidanceController controller) {
        this.controller = controller;
    }

    @Override
    public final void onLocationUpdate(NavUpdate update) {
        // The whole update holds the controller's monitor, the same lock NavigationListener and
        // RouteCallback take, so route state is not replaced mid-update.
        synchronized (controller) {
            // Updates that arrive when not guiding, or with no routes, are ignored. The hasRoutes
            // check also guarantees that the later getFirstRoute calls read index 0 of a non-empty
            // list.
            if (controller.guiding && controller.routeState.hasRoutes()) {
                NavUpdateEvent event = (NavUpdateEvent) update;
                NavStateUpdate navStateUpdate = event.navStateUpdate;
                // An update with neither a location nor a nav state clears location and route
                // state. Because navStateUpdate is null, nothing else below runs for it.
                if (event.location == null && navStateUpdate == null) {
                    controller.clearLocationState();
                    controller.clearRouteState();
                }
                if (navStateUpdate != null) {
                    // Stale updates return before receivedNavState is set or the tracker is
                    // touched.
                    if (controller.isStale(navStateUpdate)) {
                        return;
                    }
                    controller.receivedNavState = true;
                    NavLocation snappedLocation = controller.locationProvider.getLastLocation();
                    RouteTracker routeTracker = controller.routeTracker;
                    IntPoint point = snappedLocation != null ? snappedLocation.getPoint() : null;
                    BaseRouteParams route = controller.routeState.getFirstRoute();
                    // A point is appended only when the last location supplies one, so the list
                    // can skip updates.
                    if (point != null) {
                        routeTracker.points.add(point);
                    }
                    RouteResult result = navStateUpdate.getRouteResult();
                    RouteResult previousResult = routeTracker.lastResult;
                    // True for the first result, and whenever an_2.a does not return true for the
                    // previous and new routeKey.
                    boolean routeChanged = previousResult == null || !an_2.a(previousResult.routeKey, result.routeKey);
                    // lastResult is replaced before the threshold check below reads its distance
                    // and time.
                    routeTracker.lastResult = result;
                    if (!routeTracker.thresholdStates.isEmpty()) {
                        int c = routeTracker.lastResult.getDistanceRemaining();
                        int i = routeTracker.lastResult.timeRemaining;
                        // A value of -1 in either distance or time skips every threshold check for
                        // this update, and lastX and lastY keep their old values.
                        if (c != -1 && i != -1) {
                            // A new route notifies every threshold listener regardless of the change size.
                            boolean z;
                            if (routeTracker.hasRoute && route.equals(routeTracker.route)) {
                                z = false;
                            } else {
                                routeTracker.hasRoute = true;
                                routeTracker.route = route;
                                z = true;
                            }
                            Iterator it = routeTracker.thresholdStates.iterator();
                            while (it.hasNext()) {
                                ThresholdState thresholdState = (ThresholdState) it.next();
                                // Worked example: with thresholdX 100 and lastX 500, a distance of
                                // 390 gives a change of 110, so the listener fires. A distance of
                                // 450 gives a change of 50, so time alone decides. The > 0 term
                                // means a threshold of 0 still needs some change.
                                if (z || (Math.abs(c - thresholdState.lastX) > 0 && Math.abs(c - thresholdState.lastX) >= thresholdState.thresholdX) || (Math.abs(i - thresholdState.lastY) > 0 && Math.abs(i - thresholdState.lastY) >= thresholdState.thresholdY)) {
                                    // Both baselines move together, so the next distance and time
                                    // comparisons start from the values at this firing.
                                    thresholdState.lastX = c;
                                    thresholdState.lastY = i;
                                    thresholdState.listener.onRemainingInfoChanged();
                                }
                            }
                        }
                    }
                    RouteChangedListener routeChangedListener = routeTracker.routeChangedListener;
                    // A route change notifies only the route-changed listener. State listeners run
                    // only when the route is unchanged and the update is a significant change.
                    if (routeChanged) {
                        if (routeChangedListener != null) {
                            routeChangedListener.onRouteChanged();
                        }
                    } else if (navStateUpdate.isSignificantChange()) {
                        Iterator it2 = routeTracker.stateListeners.iterator();
                        while (it2.hasNext()) {
                            ((NavigationStateListener) it2.next()).onNavigationStateChanged();
                        }
                    }
                    NavStateListener navStateListener = controller.navStateListener;
                    if (navStateListener != null) {
                        navStateListener.onNavState(navStateUpdate.getRouteResult());
                    }
                    if (navStateUpdate.arrived) {
                        GuidanceController guidanceController = controller;
                        ArrivalListener arrivalListener = guidanceController.arrivalListener;
                        // arrivalNotified stays true after the first call, so later arrived
                        // updates skip the listener. The second argument is true when routes holds
                        // at most one entry.
                        if (arrivalListener != null && !guidanceController.arrivalNotified) {
                            guidanceController.arrivalNotified = true;
                            arrivalListener.onArrival(controller.routeState.getFirstRoute(), controller.routeState.routes.size() <= 1);
                        }
                    }
                }
                return;
            }
            return;
        }
    }
}
