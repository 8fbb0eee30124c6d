package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.base.Predicate;
import com.google.android.libraries.navigation.internal.guidance2.Marker2;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.guidance2.RouteNotice;

/**
 * Keeps alerts whose notice marker is visible. A missing notice or marker falls back to default
 * instances.
 */
public final class ActiveIncidentPredicate implements Predicate {
    @Override
    public final boolean apply(Object alert) {
        RouteAlert routeAlert = (RouteAlert) alert;
        // Falls back to the default notice when the payload holds no notice
        Marker2 marker = (routeAlert.severityValue == 22 ? (RouteNotice) routeAlert.payload : RouteNotice.DEFAULT_INSTANCE).marker;
        // If not present, use default instance
        if (marker == null) {
            marker = Marker2.DEFAULT_INSTANCE;
        }
        return marker.visible;
    }
}
