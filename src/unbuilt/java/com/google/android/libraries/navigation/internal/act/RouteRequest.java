/*
 * Holds a destination_ Request, an origin_ Polyline and a private bitField, and overrides the
 * operation call a(int, Object). Unlike RouteLeg it keeps a memoized byte: code 1 reads it, and
 * code 2 overwrites it with 0 or 1 depending on whether obj is null. The remaining codes return a
 * new dm_2 built from DEFAULT_INSTANCE, a new blank RouteRequest, a RouteRequestBuilder,
 * DEFAULT_INSTANCE, or the be_2 cached in parser.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.yz.Polyline;

public final class RouteRequest extends bk_2 implements db_2 {
    public static final RouteRequest DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    private int bitField;
    private com.google.android.libraries.navigation.internal.messages5.Request destination_;
    private Polyline origin_;
    /**
     * Has three states: 2 until code 2 is first handled, then 0 after a call with a null obj and 1
     * after any other call; each later call overwrites it.
     */
    private byte memoizedIsInitialized = 2;

    static {
        RouteRequest routeRequest = new RouteRequest();
        DEFAULT_INSTANCE = routeRequest;
        bk_2.E(RouteRequest.class, routeRequest);
    }

    private RouteRequest() {
        dl_2 emptyList = dl_2.a;
        com.google.android.libraries.navigation.internal.ado.z_2 emptyBytes = com.google.android.libraries.navigation.internal.ado.z_2.b;
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object[] objArr;
        di_2 protoType;
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                // Code 2 and every unknown code land here, so an out-of-range i such as 9 also
                // rewrites the memoized byte, to 0 or 1 by obj.
                if (obj == null) {
                    this.memoizedIsInitialized = (byte) 0;
                    return null;
                }
                this.memoizedIsInitialized = (byte) 1;
                return null;
            case 2:
                objArr = new Object[]{"", "", ""};
                RouteRequest routeRequest = DEFAULT_INSTANCE;
                return new dm_2(routeRequest, "", objArr);
            case 3:
                return new RouteRequest();
            case 4:
                return new RouteRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType2 = parser;
                if (protoType2 == null) {
                    // Locking on RouteRequest.class and checking parser again keeps a race from
                    // building two be_2 objects; the volatile field publishes the one that was
                    // stored.
                    synchronized (RouteRequest.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                    return protoType;
                }
                return protoType2;
        }
    }
}
