/*
 * Applies a finished route state to a NavigationSession2. It sets routeFuture's two flags, marks
 * routeApplied, syncs the displayed waypoints and stores the result's location.
 * NavigationSession2.a() reverses the flags and the waypoint work. Its c() and SessionRefreshTask
 * pass this updater to the routing engine.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.geo.mapcore.api.model.as_2;
import com.google.android.libraries.navigation.internal.route.be_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.fu_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.util.List;

final class SessionUpdater {
    final NavigationSession2 session;

    public SessionUpdater(NavigationSession2 session) {
        this.session = session;
    }

    public final void applyRoute(com.google.android.libraries.navigation.internal.bw.h_2 routeState,
            com.google.android.libraries.navigation.internal.bt.a_2 result) {
        com.google.android.libraries.navigation.internal.ia.aq_2.a.f();
        com.google.android.libraries.navigation.internal.bw.b_2 state = (com.google.android.libraries.navigation.internal.bw.b_2)routeState;
        be_2 route = state.a;
        boolean isTransit;
        // The route counts as transit only when k() holds and f().h equals TRANSIT; in every other
        // case the flag is false.
        if (route.k()) {
            com.google.android.libraries.navigation.internal.adb.al_2 mode = route.f().h;
            com.google.android.libraries.navigation.internal.adb.al_2 transit = com.google.android.libraries.navigation.internal.adb.al_2.TRANSIT;
            isTransit = mode == transit;
        } else {
            isTransit = false;
        }

        NavigationSession2 session = this.session;
        session.routeFuture.x(state.w);
        session.routeFuture.w(isTransit);
        session.routeApplied = true;
        List items = state.i;
        int count = ((lr_2)items).c;
        boolean singleItem = false;
        // With exactly one item, that item goes to display.e, and the old waypoints are passed to
        // display.d and dropped. With zero or several items, display.g receives the items plus a
        // copy of the old waypoints, and the list it returns becomes the new waypoints.
        if (count == 1) {
            session.display.e((com.google.android.libraries.navigation.internal.nu.p_2)items.get(0));
            singleItem = true;
        }

        if (singleItem) {
            session.display.d(session.waypoints);
            session.waypoints.clear();
        } else {
            er_2 remaining = session.display.g(items, fu_2.n(session.waypoints));
            session.waypoints.clear();
            session.waypoints.addAll(remaining);
            session.display.b();
        }

        as_2 location = result.b;
        // The location is pushed only if a reroute is pending and the result has a location.
        // lastLocation is set in every case, even to null.
        if (session.pendingReroute && location != null) {
            session.updateLocation(location, state.d);
        }

        session.lastLocation = location;
    }
}
