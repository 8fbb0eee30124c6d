/*
 * Holds three int counters, distance_, duration_ and segments_, each starting at 0. a() answers
 * numbered requests with a new instance, a builder, the shared default, a lazily built parser, a
 * field table or the byte 1. Its table names no other class, so this type refers to no other type.
 */
package com.google.android.libraries.navigation.internal.abm;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class RouteStats extends bk_2 implements db_2 {
    /**
     * Declaring parser ahead of DEFAULT_INSTANCE has no effect, because parser has no initializer
     * and stays null until the first i=7 request.
     */
    private static volatile di_2 parser;
    public static final RouteStats DEFAULT_INSTANCE;
    public int distance_;
    public int duration_;
    public int segments_;

    static {
        RouteStats routeStats = new RouteStats();
        DEFAULT_INSTANCE = routeStats;
        bk_2.E(RouteStats.class, routeStats);
    }

    private RouteStats() {
    }

    // Returns the object requested by the generated-message operation code.
    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        // Example trace: i=5 gives i2=4 and a new RouteStatsBuilder, and i=7 gives 6 and the
        // parser. Codes 2 and 8 give 1 and 7, and both return null.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 == 3) {
                    return new RouteStats();
                }
                if (i2 == 4) {
                    return new RouteStatsBuilder();
                }
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i2 != 6) {
                    return null;
                }
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (RouteStats.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
            }
            // This table has three entries and no class literal, unlike the tables in RouteEvent,
            // RouteLeg and RouteSegment.
            return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }
}
