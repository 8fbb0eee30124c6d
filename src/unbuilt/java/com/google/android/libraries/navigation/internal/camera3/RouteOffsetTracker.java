/*
 * Finds a distance along a route for a location and animates an offset-shifted distance for one
 * second. findRouteDistance first tries the point at the location's stored route distance. It then
 * searches candidate edges near the location, preferring one near lastDistance, then one whose
 * heading and leg value fit, then the first candidate, and returns NaN if none exists. An instance
 * starts its anchor at currentDistance, aims it at currentDistance plus trackedDistance, and b()
 * reads it under the lock at elapsed time capped at one second, minus offset.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.geo.mapcore.api.model.aa_2;
import com.google.android.libraries.geo.mapcore.api.model.an_2;
import com.google.android.libraries.geo.mapcore.api.model.b_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.route.bd_2;
import com.google.android.libraries.navigation.internal.route.bg_2;
import com.google.android.libraries.navigation.internal.route.bn_2;
import com.google.android.libraries.navigation.internal.dg.o_2;

import java.util.List;

/**
 * Tracker used for animating weight between the specified value and the distance along the route.
 */
public final class RouteOffsetTracker
        implements com.google.android.libraries.navigation.internal.nz.p_2 {
    /**
     * Get route distance for location.
     */
    public static double findRouteDistance(
            com.google.android.libraries.navigation.internal.nx.a_2 viewState, bd_2 route,
            double lastDistance) {
        // Returns NaN when either argument is null.
        if (viewState != null && route != null) {
            // The cast throws ClassCastException if the view state is not an o_2.
            o_2 locationInfo = (o_2) viewState;
            z_2 baseAnchor =
                    z_2.A(locationInfo.b, locationInfo.c);
            // The search radius is twice the accuracy, at least 50, times baseAnchor.e(); for
            // example, accuracy 40 gives 80 before scaling.
            double metersPerUnit = baseAnchor.e();
            float accuracyMeters = locationInfo.d;

            // Search range around the location
            double bcDistance =
                    Math.max(50.0, accuracyMeters + accuracyMeters) * metersPerUnit;
            RouteRef routeRef = new RouteRef(route);

            // Point on the route at the last known route distance
            double routeDistance =
                    locationInfo
                            .o()
                            .i.e(route.W);
            an_2 lastEdge;
            if (!Double.isNaN(routeDistance)) {
                bd_2 refRoute = routeRef.route;
                // Only a distance from 0 to route.H yields a point; NaN or an out-of-range
                // distance goes straight to the edge search.
                if (!(routeDistance < 0.0) && !(routeDistance > refRoute.H)) {
                    List points = refRoute.L();
                    int index = refRoute.h(routeDistance);
                    // The last vertex has no next point, so its heading comes from the previous
                    // vertex, or 0 for a one-point route.
                    if (index == points.size() - 1) {
                        z_2 point = (z_2) points.get(index);
                        double heading = index > 0 ? z_2.a((z_2) points.get(index - 1), point) : 0.0;
                        lastEdge = new an_2(point, heading, 0.0, index);
                    } else {
                        double startDistance = refRoute.a(index);
                        int next = index + 1;
                        double segmentLength = refRoute.a(next) - startDistance;
                        // fraction places the point between vertex index and index+1; for example,
                        // a segment from 100 to 140 with distance 130 gives 0.75. A zero-length
                        // segment uses 0 instead of dividing by zero.
                        double fraction = segmentLength != 0.0
                                ? (routeDistance - startDistance) / segmentLength : 0.0;
                        z_2 start = (z_2) points.get(index);
                        z_2 end = (z_2) points.get(next);
                        z_2 interpolated = new z_2();
                        z_2.H(start, end, (float) fraction, interpolated);
                        double heading = z_2.a(start, end);
                        lastEdge = new an_2(interpolated, heading, 0.0, index);
                    }
                } else {
                    lastEdge = null;
                }
            } else {
                lastEdge = null;
            }
            // The stored route position wins if it lies within the search radius of the location.
            if (lastEdge != null
                    && lastEdge.a.h(baseAnchor) < bcDistance) {
                return route.d(lastEdge);
            }

            // Search for all the candidate edges within the search range
            List edges =
                    route.aa(baseAnchor, bcDistance, route.o(), Integer.MAX_VALUE);

            // Try to use the edge that matches the last route distance
            if (!Double.isNaN(lastDistance)) {
                // The match window is min(100, accuracy + 20) times the scale; for example,
                // accuracy 30 gives 50. The first candidate whose route distance differs from
                // lastDistance by less than that is returned.
                double matchDistance =
                        metersPerUnit * Math.min(100.0, locationInfo.d + 20.0);
                for (an_2 best : (List<an_2>) edges) {
                    final double a = route.d(best);
                    double delta = a - lastDistance;
                    if (-matchDistance < delta && delta < matchDistance) {
                        return a;
                    }
                }
            }

            // Check if any of the candidates match the heading
            for (an_2 edge : (List<an_2>) edges) {
                // When the location has a bearing, edges whose aa_2.a against it is 120 or more
                // are skipped.
                if (viewState.u()
                        && aa_2.a((float) edge.b, viewState.f()) >= 120.0F) {
                    continue;
                }
                // Only when pg.e_2.a(route.h) holds, the edge's leg value must equal the
                // location's m. Legs are scanned in order, and the loop stops at the first leg
                // whose k exceeds the edge's segment, keeping the one before it.
                if (com.google.android.libraries.navigation.internal.pg.e_2.a(route.h)) {
                    int seg = edge.c;
                    bn_2 lastLeg = null;
                    // Find the last leg starting at or before the edge's segment.
                    for (bn_2 leg : route.j) {
                        if (leg.k > seg) {
                            break;
                        }
                        lastLeg = leg;
                    }
                    com.google.android.libraries.navigation.internal.pg.d_2 levelId = lastLeg == null
                            ? null
                            : com.google.android.libraries.navigation.internal.pg.d_2.a(lastLeg.D);
                    com.google.android.libraries.navigation.internal.pg.d_2 lastLevelId = locationInfo.m;
                    // Skip edges whose leg does not match the location's value.
                    if (lastLevelId != null && (levelId == null || !lastLevelId.equals(levelId))) {
                        continue;
                    }
                }
                return route.d(edge);
            }

            // Return the closest one if any found
            if (!edges.isEmpty()) {
                // With no heading or leg match, the first candidate is used.
                return route.d((an_2) edges.get(0));
            }
            return Double.NaN;
        }
        return Double.NaN;
    }

    /**
     * Reference to a route.
     */
    public final bd_2 route;

    /**
     * Offset subtracted from the animated distance.
     */
    private final float offset;

    /**
     * Clock used for the animation.
     */
    public final com.google.android.libraries.navigation.internal.nd.a_2 clock;

    /**
     * Lock to synchronize model updates across threads
     */
    public final Object lock = new Object();

    private final bg_2 legs;

    /**
     * Model to animate the distance to the current position
     */
    public final b_2 anchor;

    /**
     * Time animation started
     */
    public long startTime;

    /**
     * The anchor starts at currentDistance and is given currentDistance plus trackedDistance with
     * trackedDistance as its slope at time 0; startTime sets the zero for b().
     */
    public RouteOffsetTracker(
            bd_2 route,
            bg_2 legs,
            float offset,
            com.google.android.libraries.navigation.internal.nd.a_2 clock,
            double currentDistance,
            double trackedDistance) {
        this.route = route;
        this.legs = legs;
        this.offset = offset;
        this.clock = clock;
        anchor = new b_2(currentDistance);
        anchor.h(0.0, currentDistance
                + trackedDistance, trackedDistance);
        startTime = clock.a();
    }

    @Override
    public final float b() {
        synchronized (lock) {
            long dtMS = clock.a() - startTime;
            double dtSeconds = dtMS / 1000.0;
            // Elapsed time is capped at one second, so from then on b() holds at the anchor's
            // one-second value; for example, 1500 ms is evaluated at 1.0.
            double dist = anchor.e(Math.min(dtSeconds, 1.0));
            legs.g();
            // offset is subtracted after the anchor is evaluated.
            return (float) (dist - offset);
        }
    }
}
