/*
 * Holds a private int index, a NavGuidanceMessage named location and a NavSegmentMessage named
 * label, with one DEFAULT_INSTANCE from class load, and answers integer-coded requests through a.
 * Code 1 returns memoizedIsInitialized and code 3 returns a dm_2 with a three-entry table. Codes 4
 * to 7 return a new RoutePoint, a RoutePointBuilder, DEFAULT_INSTANCE and the shared PARSER.
 * PagedList names this class in its own table.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RoutePoint extends bk_2 implements db_2 {
    public static final RoutePoint DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    private int index;
    private NavGuidanceMessage location;
    private NavSegmentMessage label;
    /**
     * Starts at 2, so it differs from the 0 or 1 that the fallback case stores.
     */
    private byte memoizedIsInitialized = 2;

    static {
        RoutePoint routePoint = new RoutePoint();
        DEFAULT_INSTANCE = routePoint;
        bk_2.E(RoutePoint.class, routePoint);
    }

    private RoutePoint() {
    }

    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return memoizedIsInitialized;
            // i = 2 and unlisted codes store 0 for a null obj and 1 otherwise, then return null.
            case 1:
            default:
                memoizedIsInitialized = obj == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
            case 3:
                return new RoutePoint();
            case 4:
                return new RoutePointBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The locked re-read keeps racing threads from each creating a be_2.
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (RoutePoint.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
        }
    }
}
