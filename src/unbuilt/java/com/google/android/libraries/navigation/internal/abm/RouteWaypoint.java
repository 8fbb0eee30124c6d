/*
 * Holds one waypoint: a location_ reference that starts null and a waypointIndex_ that starts at
 * 0. a() maps each operation code to a fresh instance, a builder, the shared default, the parser
 * or a two-entry field table. The parser is created at most once and is kept in a volatile static
 * field.
 */
package com.google.android.libraries.navigation.internal.abm;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.zw.Layer;

public final class RouteWaypoint extends bk_2 implements db_2 {
    public static final RouteWaypoint DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public Layer location_;
    public int waypointIndex_;

    static {
        // The default is built and stored before bk_2.E sees it. Any later reference to
        // DEFAULT_INSTANCE, including the builder's, runs this block first.
        RouteWaypoint routeWaypoint = new RouteWaypoint();
        DEFAULT_INSTANCE = routeWaypoint;
        bk_2.E(RouteWaypoint.class, routeWaypoint);
    }

    private RouteWaypoint() {
    }

    // Returns the object requested by the generated-message operation code.
    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        // Example trace: i=5 gives i2=4 and a builder bound to DEFAULT_INSTANCE, and i=6 gives 5
        // and the default itself. i=2 matches no branch and returns null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 == 3) {
                    return new RouteWaypoint();
                }
                if (i2 == 4) {
                    return new RouteWaypointBuilder();
                }
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i2 != 6) {
                    return null;
                }
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (RouteWaypoint.class) {
                        protoType = parser;
                        // This recheck stops a second be_2 from being built by a thread that
                        // waited on the lock.
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
            }
            return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", ""});
        }
        return (byte) 1;
    }
}
