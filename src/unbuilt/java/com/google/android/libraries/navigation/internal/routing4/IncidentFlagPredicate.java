package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.base.Predicate;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.guidance2.RouteNotice;

/**
 * Keeps alerts whose notice has bit 13 set. Alerts whose severity is not 22 are tested against the
 * default notice.
 */
public final class IncidentFlagPredicate implements Predicate {
    @Override
    public final boolean apply(Object alert) {
        RouteAlert routeAlert = (RouteAlert) alert;
        // Safely get the RouteNotice, defaulting if not present
        RouteNotice notice = routeAlert.severityValue == 22
                ? (RouteNotice) routeAlert.payload
                : RouteNotice.DEFAULT_INSTANCE;

        // Check the specific flag bit (0x2000 is 1 << 13)
        return (notice.bitField0 & 0x2000) != 0;
    }
}
