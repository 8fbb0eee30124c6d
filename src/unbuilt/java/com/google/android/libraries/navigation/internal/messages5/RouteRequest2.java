/*
 * Holds flags, a z_2 token, a Polyline, a mode, a deadline, a priority and a count, plus a private
 * state byte that op 1 returns and the fallback branch sets. The operation-code method also hands
 * out fresh instances, a NavConfigListBuilder seeded with this type's default instance, the
 * default instance itself, a schema object and a parser built once.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class RouteRequest2 extends bg_2 implements bh_2 {
    private static volatile di_2 parser;
    public static final RouteRequest2 defaultInstance;
    public int flags;
    public z_2 token;
    public Polyline options;
    public int mode;
    public long deadlineMillis;
    public int priority;
    public int count;
    private byte initialized;

    private RouteRequest2() {
        byte b = 2;
        // 2 cannot come from the fallback branch, which writes only 0 or 1, so it shows that no
        // state has been stored yet.
        this.initialized = b;
        z_2 emptyToken = z_2.b;
        // All instances start with the same static z_2.b token object.
        this.token = emptyToken;
        this.mode = -1;
        // mode and deadlineMillis start at -1, not 0. For example, the default instance reads mode
        // == -1 and deadlineMillis == -1L, while flags, priority and count read 0.
        this.deadlineMillis = -1;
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
                                // Op 2 or any op outside 1 to 7: a non-null arg stores 1 and a
                                // null arg stores 0; null is returned.
                                this.initialized = arg == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            di_2 parser = RouteRequest2.parser;
                            if (parser == null) {
                                synchronized (RouteRequest2.class) {
                                    parser = RouteRequest2.parser;
                                    if (parser == null) {
                                        parser = new be_2(RouteRequest2.defaultInstance);
                                        RouteRequest2.parser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return RouteRequest2.defaultInstance;
                    }
                    NavConfigListBuilder builder = new NavConfigListBuilder();
                    return builder;
                }
                RouteRequest2 routeRequest = new RouteRequest2();
                return routeRequest;
            }
            Object[] objects = new Object[]{"", "", "", "", "", "", ""};
            RouteRequest2 defaultInstance = RouteRequest2.defaultInstance;
            return new dm_2(defaultInstance,
                    "",
                    objects);
        }
        return this.initialized;
    }

    static {
        RouteRequest2 routeRequest = new RouteRequest2();
        defaultInstance = routeRequest;
        bk_2.E(RouteRequest2.class, defaultInstance);
    }
}
