/*
 * Immutable snapshot of the routes chosen from a route progress, along with the selected trip and
 * the selection key. fromDirections finds the selected trip, copies its routes and checks them
 * against the trip count. EMPTY holds no progress and no trip. LocationListener reads the routes
 * and the first route, and NavigationListener reads selectedTrip.
 */
package com.google.android.libraries.navigation.internal.routestate4;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.Polyline;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.route.BaseIndexedKey;
import com.google.android.libraries.navigation.internal.route.BaseRouteParams;
import com.google.android.libraries.navigation.internal.route.RouteProgress;
import com.google.android.libraries.navigation.internal.yg.Preconditions;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RouteState {
    public static final RouteState EMPTY;
    public final RouteProgress directionsStorage;
    public final ImmutableList routes;
    public final BadgeConfig selectedTrip;
    public final BaseIndexedKey routeSelection;

    static {
        BaseIndexedKey baseIndexedKey = BaseIndexedKey.DEFAULT;
        int ignored = ImmutableList.d;
        EMPTY = new RouteState(baseIndexedKey, lr_2.a, null, null);
    }

    private RouteState(BaseIndexedKey routeSelection, ImmutableList routes, RouteProgress directionsStorage, BadgeConfig selectedTrip) {
        this.routes = routes;
        this.directionsStorage = directionsStorage;
        this.selectedTrip = selectedTrip;
        this.routeSelection = routeSelection;
    }

    public static RouteState fromDirections(RouteProgress routeProgress, Context context) {
        // A negative selected index falls back to selection.getEtaSeconds(), which is used as the
        // index as it stands. For example, if findSelectedIndex returns -1, the search below looks
        // for a trip whose index equals that returned value.
        int findSelectedIndex = routeProgress.selection.findSelectedIndex();
        if (findSelectedIndex < 0) {
            findSelectedIndex = routeProgress.selection.getEtaSeconds();
        }
        int i = findSelectedIndex;
        Iterator it = ((ImmutableList) routeProgress.getTrips(context)).listIterator();
        BadgeConfig badgeConfig = null;
        // Linear scan for the first trip whose index equals i. If none matches, badgeConfig ends
        // up null and is passed to Preconditions.q.
        while (true) {
            if (!it.hasNext()) {
                badgeConfig = null;
                break;
            }
            badgeConfig = (BadgeConfig) it.next();
            if (badgeConfig.index == i) {
                break;
            }
        }
        Preconditions.q(badgeConfig);
        BaseIndexedKey routeSelection = BaseIndexedKey.of(i, routeProgress.getTrips(context));
        ImmutableList routes = ImmutableList.o(badgeConfig.getRoutes());
        Preconditions.a(!routes.isEmpty());
        // Routes must be non-empty, with one route per trip in the selected trip's storage. For
        // example, 3 routes against a trip count of 2 fails this check.
        Preconditions.b(routes.size() == badgeConfig.directionsStorage.getTripCount(), "Number of Waypoints given is not equal to the number of trips in directionsStorage");
        return new RouteState(routeSelection, routes, routeProgress, badgeConfig);
    }

    /**
     * Converts each polyline point to a LatLng in order, so a 3-point polyline gives a 3-element
     * list and zero points give an empty list.
     */
    public static List extractWaypoints(Polyline trafficSegment) {
        int a = trafficSegment.getPointCount();
        List arrayList = new ArrayList(a);
        for (int i = 0; i < a; i++) {
            arrayList.add(trafficSegment.getPoint(i).toLatLng());
        }
        return arrayList;
    }

    public final BaseRouteParams getFirstRoute() {
        // Index 0 must exist, which is why LocationListener checks hasRoutes before calling this.
        return (BaseRouteParams) this.routes.get(0);
    }

    public final boolean hasRoutes() {
        return !this.routes.isEmpty();
    }
}
