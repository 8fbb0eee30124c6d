/*
 * Wraps a validated RouteSummary and exposes the route data nested in its anchor response,
 * substituting default instances wherever the anchor or route is missing. The constructor
 * validates the summary and resolves routeData. It then builds one Route2 leg per segment and
 * sizes a polyline cache to the number of alternatives. Each polyline is decoded on its first
 * request and reused afterwards. Equality and hashing follow the identity of the wrapped proto,
 * not the id.
 */
package com.google.android.libraries.navigation.internal.route;

import com.google.android.libraries.geo.mapcore.api.model.CoordinateMath;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.guidance2.PromptConfig;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.guidance2.RouteConfig;
import com.google.android.libraries.navigation.internal.guidance2.RouteStatus;
import com.google.android.libraries.navigation.internal.routing.CacheBlock;
import com.google.android.libraries.navigation.internal.routing.EmptyMessage2;
import com.google.android.libraries.navigation.internal.routing.RouteRequest2;
import com.google.android.libraries.navigation.internal.routing.RouteResponse;
import com.google.android.libraries.navigation.internal.routing.RouteSummary;
import com.google.android.libraries.navigation.internal.routing.StatusType;

import java.util.UUID;

public final class Route {
    public final String id;
    public final RouteSummary proto;
    public final RouteRequest2 routeData;
    /**
     * One leg per segment, in the same order, so leg i describes routeData.segments[i].
     */
    private final Route2[] legs;
    /**
     * Lazy cache indexed by alternative; a null slot means that alternative has not been decoded
     * yet.
     */
    private final MapCenter[] polylines;

    public Route(RouteSummary proto) {
        // Every Route made through this constructor gets a fresh random id.
        this(proto, UUID.randomUUID().toString());
    }

    public static void validate(RouteSummary request) {
        Preconditions.checkNotNull(request);
        // Bit 0 of the summary's bitField must be set, and so must bit 0 of the anchor's bitField,
        // or of the default response's when anchor is null.
        Preconditions.checkArgument(1 == (request.bitField & 1));
        Preconditions.checkArgument(1 == ((request.anchor == null ? RouteResponse.defaultInstance : request.anchor).bitField & 1));
    }

    private static boolean hasCompactEncoding(RouteSummary request) {
        int i = StatusType.fromValue(request.count);
        // A value of 0 from fromValue is treated as DEFAULT_TYPE before being compared with
        // COMPACT.
        if (i == 0) {
            i = StatusType.DEFAULT_TYPE;
        }
        return i == StatusType.COMPACT;
    }

    public final RouteStatus getStatus() {
        RouteStatus result = RouteStatus.forNumber(this.routeData.maxResults);
        // Numbers that forNumber does not recognize count as SUCCESS, so isSuccess is also true
        // for them.
        return result == null ? RouteStatus.SUCCESS : result;
    }

    public final int findSelectedIndex() {
        // Returns the first active segment, ignoring any later active ones; -1 means no segment is
        // active.
        for (int i = 0; i < routeData.segments.size(); i++) {
            if (((RouteConfig) routeData.segments.get(i)).active) {
                return i;
            }
        }
        return -1;
    }

    public final int getLegCount() {
        return routeData.segments.size();
    }

    public final Route2 getLeg(int index) {
        // Indexes outside the legs array give null rather than throwing.
        if (index < 0 || legs.length <= index) {
            return null;
        }
        return legs[index];
    }

    public final int getStepCount() {
        return routeData.waypoints.size();
    }

    public final PromptConfig getStep(int index) {
        return (PromptConfig) routeData.waypoints.get(index);
    }

    public final boolean isSuccess() {
        return getStatus() == RouteStatus.SUCCESS;
    }

    public final int getEtaSeconds() {
        return routeData.priority;
    }

    public final String getMetadataLabel() {
        RouteResponse response = proto.anchor;
        if (response == null) {
            response = RouteResponse.defaultInstance;
        }
        return response.requestId;
    }

    public final EmptyMessage2 getTrafficData() {
        EmptyMessage2 result = routeData.emptyPayload;
        return result == null ? EmptyMessage2.defaultInstance : result;
    }

    public final boolean hasSpeedData() {
        return (routeData.version & 2) != 0;
    }

    public final RouteResponse getMetadata() {
        RouteResponse response = proto.anchor;
        return response == null ? RouteResponse.defaultInstance : response;
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Route)) {
            return false;
        }
        Route route = (Route) object;
        // Reference comparison: two Routes wrapping the same proto object are equal even with
        // different ids, and hashCode uses the identity hash to stay consistent with this.
        return proto == route.proto;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(proto);
    }

    public final MapCenter getPolyline(Route2 leg) {
        // Null when the leg has no polyline index or when that index is not below the number of
        // alternatives.
        return (leg.hasPolylineIndex() && leg.polylineIndex() < polylines.length) ? getPolyline(leg.polylineIndex()) : null;
    }

    // Builds the polyline lazily from the delta-encoded coordinates and caches it.
    private MapCenter getPolyline(int alternativeIndex) {
        if (polylines[alternativeIndex] == null) {
            CacheBlock alternative = (CacheBlock) routeData.alternatives.get(alternativeIndex);
            // Coordinates pair up by position, so the shorter of the two lists sets the point
            // count and the extra entries of the longer one are dropped.
            int count = Math.min(alternative.sizes.size(), alternative.offsets.size());
            int[] coordinates = new int[count * 2];
            IntPoint point = new IntPoint();
            int x = 0;
            int y = 0;
            for (int i = 0; i < count; i++) {
                // Each entry is a delta from the previous point: sizes 10, 5 and -3 give x values
                // 10, 15 and 12.
                x += alternative.sizes.getInt(i);
                y = CoordinateMath.add(y, alternative.offsets.getInt(i));
                point.setCoordinates(x, y);
                int outIndex = i * 2;
                // The pair is read back from the IntPoint after setCoordinates and stored
                // interleaved, x first and then y.
                coordinates[outIndex] = point.x;
                coordinates[outIndex + 1] = point.y;
            }
            polylines[alternativeIndex] = new MapCenter(coordinates, 0, 0, 0);
        }
        return polylines[alternativeIndex];
    }

    public Route(RouteSummary proto, String id) {
        // Validation runs before any field is read, so a summary missing the required bits never
        // yields a Route.
        validate(proto);
        this.proto = proto;
        RouteResponse anchor = this.proto.anchor;
        RouteRequest2 detail = (anchor == null ? RouteResponse.defaultInstance : anchor).route;
        // A missing anchor or route falls back to default instances, so routeData is never null.
        this.routeData = detail == null ? RouteRequest2.defaultInstance : detail;
        this.polylines = new MapCenter[this.routeData.alternatives.size()];
        Route2[] tempLegs = new Route2[this.routeData.segments.size()];
        for (int i = 0; i < tempLegs.length; i++) {
            tempLegs[i] = new Route2((RouteConfig) this.routeData.segments.get(i), hasCompactEncoding(proto));
        }
        this.legs = tempLegs;
        // A null id is replaced by a random one.
        this.id = id == null ? UUID.randomUUID().toString() : id;
        ListBuilder resultNotices = new ListBuilder();
        for (int i2 = 0; this.routeData.steps.size() > i2; i2++) {
            resultNotices.add(com.google.android.libraries.navigation.internal.alerts.AlertConverter.convert((RouteAlert) this.routeData.steps.get(i2)));
        }
        resultNotices.build();
    }
}
