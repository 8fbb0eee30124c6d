/*
 * Builder over RouteInfo that reads and replaces entries of the segments list in the instance held
 * in this.b. Both setSegment overloads follow the same order: call x() when this.b.G() is false,
 * null-check the segment with getClass(), make the list writable with ensureSegmentsMutable, and
 * then set the index.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bf_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;

public final class RouteInfoBuilder extends bf_2 implements bh_2 {
    public RouteInfoBuilder() {
        super(RouteInfo.DEFAULT_INSTANCE);
    }

    public final RouteSegment getSegment(int i) {
        // Reads straight from this.b without calling x(); an out-of-range index gets whatever the
        // list's get does.
        return (RouteSegment) ((RouteInfo) this.b).segments.get(i);
    }

    public final void setSegment(int i, RouteSegmentBuilder segmentBuilder) {
        if (!this.b.G()) {
            x();
        }
        RouteInfo routeInfo = (RouteInfo) this.b;
        // The RouteSegment that gets stored comes from segmentBuilder.v().
        RouteSegment routeSegment = (RouteSegment) segmentBuilder.v();
        RouteInfo routeInfo2 = RouteInfo.DEFAULT_INSTANCE;
        // getClass() throws NullPointerException for a null segment before the list is touched.
        routeSegment.getClass();
        routeInfo.ensureSegmentsMutable();
        routeInfo.segments.set(i, routeSegment);
    }

    public final void setSegment(int i, RouteSegment routeSegment) {
        if (!this.b.G()) {
            x();
        }
        RouteInfo routeInfo = (RouteInfo) this.b;
        RouteInfo routeInfo2 = RouteInfo.DEFAULT_INSTANCE;
        // Same null check as the builder overload, done before ensureSegmentsMutable, so a null
        // argument leaves segments unchanged.
        routeSegment.getClass();
        routeInfo.ensureSegmentsMutable();
        routeInfo.segments.set(i, routeSegment);
    }
}
