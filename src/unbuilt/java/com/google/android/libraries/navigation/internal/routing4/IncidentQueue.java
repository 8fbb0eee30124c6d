/*
 * Takes the alerts on a route that the given predicate accepts and that still lie ahead of the
 * driver, then hands them out one at a time as the driver comes within a per-type limit.
 * updateIncidents fills the list from the guider's current route. nextIncident rebuilds the list
 * when the route differs, then removes at most one matching incident per call. The list and the
 * remembered route are shared between the two methods without synchronization.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.base.Predicate;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.guider.RouteGuider;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.guidance2.IncidentType;
import com.google.android.libraries.navigation.internal.guidance2.Quad;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.traffic.RouteAlertList;
import com.google.android.libraries.navigation.internal.guidance2.RouteNotice;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

public final class IncidentQueue {
    private final Predicate filter;
    /**
     * Maps IncidentType to the largest point-index gap at which an incident of that type is
     * released; incidents of types absent here stay in the list and are never returned.
     */
    private final ImmutableMap closureLimits;
    private final List incidents;
    private BadgeConfig currentRoute;

    public IncidentQueue(Predicate filter, ImmutableMap closureLimits) {
        this.filter = filter;
        this.closureLimits = closureLimits;
        this.incidents = new ArrayList<>();
    }

    public final RouteAlert nextIncident(RouteGuider guider) {
        BadgeConfig currentRoute = this.currentRoute;
        // Equality, not identity, decides whether the cached list still belongs to this route.
        if (currentRoute == null || !currentRoute.equals(guider.routeData)) {
            updateIncidents(guider);
        }

        if (!incidents.isEmpty()) {
            int currentRouteIndex = guider.routeData.pointIndexAt(guider.getMetersFromStart());
            ListIterator iterator = incidents.listIterator();

            RouteAlert incident;
            while (iterator.hasNext()) {
                incident = (RouteAlert) iterator.next();
                // The incident's type comes from its colorArgb field; a number IncidentType does
                // not know is treated as INCIDENT_OTHER.
                IncidentType type = IncidentType.forNumber(incident.colorArgb);
                IncidentType localType = type == null ? IncidentType.INCIDENT_OTHER : type;

                Quad style = (incident.severityValue == 22 ? (RouteNotice) incident.payload : RouteNotice.DEFAULT_INSTANCE).style;
                if (style == null) {
                    style = Quad.DEFAULT_INSTANCE;
                }
                // style.east is a distance from the route start, turned into a point index so it
                // can be compared with the driver's index. For example, a driver at index 40, an
                // incident at 55 and a limit of 20 give a gap of 15, so that incident is released
                // and returned.
                int polyline = guider.routeData.pointIndexAt(style.east);
                int remainingMeters = polyline - currentRouteIndex;

                // The first incident within its type's limit is consumed, whether or not it is still ahead.
                if (closureLimits.containsKey(localType) && remainingMeters <= ((Integer) closureLimits.get(localType)).intValue()) {
                    iterator.remove();
                    // A gap of zero or less means the incident is at or behind the driver: it is
                    // still removed, null is returned, and later incidents wait for the next call.
                    if (remainingMeters > 0) {
                        return incident;
                    }
                    return null;
                }
            }

        }
        return null;
    }

    public final void updateIncidents(RouteGuider guider) {
        incidents.clear();
        // Remembering the route here lets nextIncident skip the rebuild while the route stays
        // equal.
        currentRoute = guider.routeData;
        RouteAlertList routeAlerts = guider.routeData.routeAlerts;
        if (routeAlerts != null) {
            double currentMeters = guider.getMetersFromStart();
            for (RouteAlert incident : routeAlerts.alerts) {
                Quad style = (incident.severityValue == 22 ? (RouteNotice) incident.payload : RouteNotice.DEFAULT_INSTANCE).style;
                if (style == null) {
                    style = Quad.DEFAULT_INSTANCE;
                }

                // An alert is kept only if its style.east lies beyond the current distance and it
                // passes the filter, and kept alerts stay in the route's order; a route with no
                // alert list leaves the queue empty.
                if (style.east > currentMeters && filter.apply(incident)) {
                    incidents.add(incident);
                }
            }
        }

    }
}
