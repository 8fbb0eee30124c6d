/*
 * Holds one route leg: two ints, an origin_ reference, and two fields, notes_ and steps_, that
 * start as the shared dl_2.a object. a() answers numbered requests with an instance, a builder,
 * the default, a cached parser or a field table. That table passes both RouteSegment.class and
 * RouteWaypoint.class, which links a leg to both of those types.
 */
package com.google.android.libraries.navigation.internal.abm;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.zw.Settings2;

public final class RouteLeg extends bk_2 implements db_2 {
    public static final RouteLeg DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public int legIndex_;
    public int legType_;
    /**
     * notes_ and steps_ both start as the same dl_2.a object, so every new leg begins with that
     * shared value until a field is reassigned.
     */
    public cb_2 notes_ = dl_2.a;
    public Settings2 origin_;
    public cb_2 steps_ = dl_2.a;

    static {
        RouteLeg routeLeg = new RouteLeg();
        DEFAULT_INSTANCE = routeLeg;
        bk_2.E(RouteLeg.class, routeLeg);
    }

    private RouteLeg() {
    }

    // Returns the object requested by the generated-message operation code.
    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 == 3) {
                    return new RouteLeg();
                }
                if (i2 == 4) {
                    return new RouteLegBuilder();
                }
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i2 != 6) {
                    return null;
                }
                // Double-checked lock. The first read is of the volatile field, and the recheck
                // under the class lock ensures only one be_2 is built when threads race. The local
                // variable keeps the fast path to a single volatile read.
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (RouteLeg.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
            }
            return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", RouteSegment.class, "", "", RouteWaypoint.class});
        }
        return (byte) 1;
    }
}
