/*
 * Wraps one entries list plus a private state byte and serves the operation-code method. Op 1
 * reads the byte and op 3 builds a schema whose only class reference is RouteRequest2. Ops 4 to 7
 * yield fresh instances, a RouteRequestBuilder, the default instance and a lazily built parser,
 * and other ops record whether arg was null.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteRequestList extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final RouteRequestList defaultInstance;
    private byte initialized;
    public cb_2 entries;

    private RouteRequestList() {
        byte b = 2;
        // Set to 2 by the constructor, a value the fallback never writes, so it marks that nothing
        // was recorded.
        this.initialized = b;
        dl_2 emptyList = dl_2.a;
        // The default instance and every new one start out sharing this dl_2.a object.
        this.entries = emptyList;
    }

    // Runtime hook: returns the init flag, schema info, new instances, the builder or the parser by operation.
    @Override
    protected final Object a(int op, Object arg) {
        int caseIndex = op - 1;
        if (caseIndex != 0) {
            if (caseIndex != 2) {
                if (caseIndex != 3) {
                    if (caseIndex != 4) {
                        if (caseIndex != 5) {
                            if (caseIndex != 6) {
                                // For example, a(2, obj) stores 1 and a(2, null) stores 0; both
                                // return null.
                                this.initialized = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // Double-checked on the volatile field, so racing first callers end up
                            // returning the same be_2.
                            di_2 parser = RouteRequestList.parser;
                            if (parser == null) {
                                synchronized (RouteRequestList.class) {
                                    parser = RouteRequestList.parser;
                                    if (parser == null) {
                                        parser = new be_2(RouteRequestList.defaultInstance);
                                        RouteRequestList.parser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return RouteRequestList.defaultInstance;
                    }
                    RouteRequestBuilder builder = new RouteRequestBuilder();
                    return builder;
                }
                RouteRequestList routeRequest = new RouteRequestList();
                return routeRequest;
            }
            Object[] objects = new Object[]{"", RouteRequest2.class};
            RouteRequestList defaultInstance = RouteRequestList.defaultInstance;
            return new dm_2(defaultInstance,
                    "", objects);
        }
        // Returns the byte boxed: 2 until the fallback branch has run.
        return Byte.valueOf(this.initialized);
    }

    static {
        RouteRequestList routeRequest = new RouteRequestList();
        defaultInstance = routeRequest;
        bk_2.E(RouteRequestList.class, defaultInstance);
    }
}
