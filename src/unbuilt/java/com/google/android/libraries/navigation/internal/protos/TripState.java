/*
 * TripState is a bk_2 subclass holding public version numbers, a long route and a Point2 summary.
 * It also has private references to a step, a request, a segment, a hint and other message types.
 * Class loading creates DEFAULT_INSTANCE, registers it with bk_2.E and builds routeExtension
 * through bk_2.t. That call ties Route.DEFAULT_INSTANCE to TripState under number 363 with
 * eu_2.MESSAGE. Its a(int, Object) handles request codes and caches a byte in
 * memoizedIsInitialized.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bj_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.eu_2;
import com.google.android.libraries.navigation.internal.yz.Point2;
import com.google.android.libraries.navigation.internal.yz.Segment;
import com.google.android.libraries.navigation.internal.messages8.RouteHint;
import com.google.android.libraries.navigation.internal.proto2.RouteRequest;

public final class TripState extends bk_2 implements db_2 {
    public static final TripState DEFAULT_INSTANCE;
    public static final bj_2 routeExtension;
    private static volatile di_2 PARSER;
    public int userVersion;
    public int routeVersion;
    public long route;
    public Point2 routeStateSummary;
    private TripStep routeStep;
    private Container routeRequest;
    private Segment origin;
    private RouteStep tripId;
    private RouteRequest user;
    private RouteHint bounds;
    /**
     * Holds 2 until the fallback branch runs, and code 0 returns it as stored.
     */
    private byte memoizedIsInitialized = 2;

    static {
        TripState tripState = new TripState();
        DEFAULT_INSTANCE = tripState;
        bk_2.E(TripState.class, tripState);
        // The default instance is passed twice here, and because a static field of Route is read,
        // Route's class initialization runs first if needed.
        routeExtension = bk_2.t(Route.DEFAULT_INSTANCE, tripState, tripState, null, 363, eu_2.MESSAGE, TripState.class);
    }

    private TripState() {
    }

    @Override
    protected final Object a(int i, Object obj) {

        // With i2 = i - 1, a(5, x) gives 4 and returns a NavConfigBuilder, and a(6, x) gives 5 and
        // the shared default.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                // Reached for i2 = 1 and for any code below 0 or above 6; for
                                // example, a(0, x) gives -1 and stores 1 when x is non-null.
                                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            di_2 protoType = PARSER;
                            if (protoType == null) {
                                synchronized (TripState.class) {
                                    protoType = PARSER;
                                    if (protoType == null) {
                                        protoType = new be_2(DEFAULT_INSTANCE);
                                        PARSER = protoType;
                                    }
                                }
                            }
                            return protoType;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new NavConfigBuilder();
                }
                return new TripState();
            }
            // The ten-entry array is handed with DEFAULT_INSTANCE to a new dm_2 on every call.
            Object[] objArr = {"", "", "", "", "", "", "", "", "", ""};
            TripState tripState = DEFAULT_INSTANCE;
            return new dm_2(tripState, "", objArr);
        }
        return (byte) memoizedIsInitialized;
    }
}
