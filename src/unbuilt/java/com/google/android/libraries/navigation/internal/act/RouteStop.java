/*
 * Holds a stop's integer flags_ and stopType_, a LatLngEntry location_ and a string name_, and
 * overrides the operation call a(int, Object) in the same code-by-code way as RouteLeg. Its field
 * array carries RoutingEnumVerifier.INSTANCE, which accepts a number only when
 * ClientConfig.forNumber maps it to nonzero.
 */
package com.google.android.libraries.navigation.internal.act;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.location.LatLngEntry;

public final class RouteStop extends bk_2 implements db_2 {
    public static final RouteStop DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public int flags_;
    public LatLngEntry location_;
    /**
     * name_ starts empty rather than null; location_ stays null and both ints stay 0 until set.
     */
    public String name_ = "";
    public int stopType_;

    static {
        RouteStop routeStop = new RouteStop();
        DEFAULT_INSTANCE = routeStop;
        bk_2.E(RouteStop.class, routeStop);
    }

    private RouteStop() {
        com.google.android.libraries.navigation.internal.ado.z_2 emptyBytes = com.google.android.libraries.navigation.internal.ado.z_2.b;
    }

    @Override
    protected final Object a(int i, Object obj) {
        Object[] objArr;
        di_2 protoType;
        switch (i - 1) {
            case 0:
                // The byte is fixed at 1 and code 2 only returns null, since this type keeps no
                // memoized byte to update.
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                objArr = new Object[]{"", "", "", RoutingEnumVerifier.INSTANCE, ""};
                RouteStop routeStop = DEFAULT_INSTANCE;
                return new dm_2(routeStop, "", objArr);
            case 3:
                return new RouteStop();
            case 4:
                return new RouteStopBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType2 = parser;
                if (protoType2 == null) {
                    // The second read of parser inside the lock stops two threads that both saw
                    // null from each storing their own be_2.
                    synchronized (RouteStop.class) {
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
