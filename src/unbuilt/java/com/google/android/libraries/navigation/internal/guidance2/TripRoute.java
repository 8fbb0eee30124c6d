/*
 * Holds a route's anchor, travel mode, extent point, bounds, a list of waypoints, three flags and
 * a version, around a default instance registered with bk_2 at class load. The operation method
 * returns fixed answers for operations 1 and 2, a dm_2 whose arguments name TripWaypoint, fresh
 * instances, a TripRouteBuilder, and a be_2 built once into PARSER. TripRouteBuilder changes the
 * waypoints list only after calling ensureWaypointsIsMutable, which may replace the list first.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.directions.TravelMode;
import com.google.android.libraries.navigation.internal.geometry.Bounds;
import com.google.android.libraries.navigation.internal.zv.Point2;

public final class TripRoute extends bk_2 implements db_2 {
    public static final TripRoute DEFAULT_INSTANCE = new TripRoute();
    private static volatile di_2 PARSER;

    public Anchor anchor;
    public TravelMode travelMode;
    public Point2 extent;
    public Bounds bounds;
    /**
     * Each instance, the default one included, starts with this same shared dl_2.a list object; it
     * stays in place until ensureWaypointsIsMutable replaces it.
     */
    public cb_2 waypoints = dl_2.a;
    public boolean complete;
    public boolean enabled;
    public int version;
    public boolean reversed;

    static {
        bk_2.E(TripRoute.class, DEFAULT_INSTANCE);
    }

    // Answers the generated-message operation selected by the operation number.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                // A fixed 1 with no stored state, and operation 2 below ignores obj and returns
                // null.
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // TripWaypoint.class sits among these arguments next to the waypoints field it
                // pairs with.
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", TripWaypoint.class, "", "", "", ""});
            case 3:
                return new TripRoute();
            case 4:
                return new TripRouteBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (TripRoute.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                break;
        }
        return null;
    }

    private TripRoute() {
    }

    /**
     * Must run before any add or remove on waypoints. When c() on the current list returns false,
     * the field is reassigned to the list returned by bk_2.y, so later edits go to that list and
     * not to the shared dl_2.a. Otherwise the list is kept as it is.
     */
    public final void ensureWaypointsIsMutable() {
        cb_2 protoList = this.waypoints;
        if (!protoList.c()) {
            this.waypoints = bk_2.y(protoList);
        }
    }
}
