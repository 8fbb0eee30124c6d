/*
 * RouteState is a bk_2 subclass that gathers route data: public routeVersion, routeInfo, mapId,
 * summary and size, plus private references to a segment, step, request, details and annotations.
 * Its a(int, Object) maps request codes to results and stores a cached byte in
 * memoizedIsInitialized, which code 0 reads back. The static block makes DEFAULT_INSTANCE and
 * registers it through bk_2.E. That instance backs the dm_2 description, the be_2 parser and the
 * TripStateBuilder constructor.
 */
package com.google.android.libraries.navigation.internal.protos;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.yz.Segment;
import com.google.android.libraries.navigation.internal.yz.Size;
import com.google.android.libraries.navigation.internal.routing.RouteAnnotations;
import com.google.android.libraries.navigation.internal.routing.RouteDetails;
import com.google.android.libraries.navigation.internal.proto2.RouteInfo;
import com.google.android.libraries.navigation.internal.proto2.RouteRequest;
import com.google.android.libraries.navigation.internal.routing.RouteSummary;
import com.google.android.libraries.navigation.internal.routing.ViewportSettings;

public final class RouteState extends bk_2 implements db_2 {
    public static final RouteState DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public int routeVersion;
    public RouteInfo routeInfo;
    public ViewportSettings mapId;
    public RouteSummary summary;
    public Size size;
    private int routeStateVersion;
    private Segment segment;
    private RouteStep step;
    private RouteRequest request;
    private RouteDetails details;
    private RouteAnnotations annotations;
    /**
     * Begins at 2, and code 0 returns it unchanged until the fallback branch replaces it with 0 or
     * 1.
     */
    private byte memoizedIsInitialized = 2;

    static {
        RouteState routeState = new RouteState();
        DEFAULT_INSTANCE = routeState;
        bk_2.E(RouteState.class, routeState);
    }

    private RouteState() {
        bl_2 emptyList = bl_2.a;
    }

    @Override
    protected final Object a(int i, Object obj) {
        // With i2 = i - 1, a(5, x) gives 4 and a new TripStateBuilder, and a(1, x) gives 0 and the
        // cached byte.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                // Any code not handled above, such as i2 = 1 or i2 = 7, lands here
                                // and records 0 for a null obj and 1 otherwise.
                                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // Double-checked lazy creation: the unlocked read serves later calls,
                            // and the locked re-read stops two threads from each storing a parser.
                            di_2 protoType = PARSER;
                            if (protoType == null) {
                                synchronized (RouteState.class) {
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
                    return new TripStateBuilder();
                }
                return new RouteState();
            }
            // The eleven-entry array is passed with DEFAULT_INSTANCE and a string to a dm_2 that
            // is built anew on each call.
            Object[] objArr = {"", "", "", "", "", "", "", "", "", "", ""};
            RouteState routeState = DEFAULT_INSTANCE;
            return new dm_2(routeState, "", objArr);
        }
        return (byte) memoizedIsInitialized;
    }
}
