/*
 * Holds one route segment: an index, a polyline_ reference, a label, and a pair of fields,
 * urlOrInline_ and urlOrInlineCase_. a() serves the base class's numbered requests. Its field
 * table passes RouteStats.class, which links a segment to RouteStats. Instances come only from the
 * static initializer and from a(), because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.abm;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.zw.Config;

public final class RouteSegment extends bk_2 implements db_2 {
    public static final RouteSegment DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public int index_;
    public Config polyline_;
    /**
     * urlOrInline_ is typed Object and starts null. urlOrInlineCase_ starts at 0, which is the
     * same value Java would give it anyway.
     */
    public Object urlOrInline_;
    public int urlOrInlineCase_ = 0;
    /**
     * label_ starts as a string rather than null, unlike polyline_, so reading it on a fresh
     * segment gives no null.
     */
    public String label_ = "";

    static {
        RouteSegment routeSegment = new RouteSegment();
        DEFAULT_INSTANCE = routeSegment;
        bk_2.E(RouteSegment.class, routeSegment);
    }

    private RouteSegment() {
    }

    // Returns the object requested by the generated-message operation code.
    @Override // com.google.android.libraries.navigation.internal.ado.bk_2
    protected final Object a(int i, Object obj) {
        // Example trace: i=3 gives i2=2, which skips the inner branches and returns the dm_2
        // table. i=6 gives 5 and returns DEFAULT_INSTANCE itself, the same object on every call.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 == 3) {
                    return new RouteSegment();
                }
                if (i2 == 4) {
                    return new RouteSegmentBuilder();
                }
                if (i2 == 5) {
                    return DEFAULT_INSTANCE;
                }
                if (i2 != 6) {
                    return null;
                }
                di_2 protoType = parser;
                if (protoType == null) {
                    synchronized (RouteSegment.class) {
                        protoType = parser;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            parser = protoType;
                        }
                    }
                }
                return protoType;
            }
            // RouteStats.class sits fifth in this six-entry array.
            return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", RouteStats.class, ""});
        }
        return (byte) 1;
    }
}
