/*
 * Route segment record holding an index range, kind, distance, speed limit, lane count, priority,
 * rank and flags, several nested records, a name and seven lists, answered through the usual
 * dispatch method a(int, Object). RouteInfo keeps these records in its segments list, and
 * RouteInfoBuilder reads and replaces them by index. The method-2 table passes five verifier
 * instances alongside nested classes such as SideOffset and RoadEmpty; ShapeTypeVerifier and
 * SideTypeVerifier, for example, accept only numbers that TurnType.forNumber or Side2.forNumber
 * map to a constant. Method 0 reads a memoized initialization byte, which any unlisted method
 * number overwrites.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.base.ValueVerifier;
import com.google.android.libraries.navigation.internal.guidance2.ShapeMessage;
import com.google.android.libraries.navigation.internal.act.ParkingSummary;

public final class RouteSegment extends bg_2 implements bh_2 {
    public static final RouteSegment DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public ParkingSummary timing;
    public Layer geometry;
    public RouteStepDetailsProto point;
    public LaneInfo lane;
    public ShapeMessage signal;
    public int startIndex;
    public int endIndex;
    public int kind;
    public int distance;
    public int speedLimit;
    public int laneCount;
    public int priority;
    public int rank;
    public int flags;
    public boolean reversed;
    public RouteMeta guidance;
    public String name;
    public cb_2 tags;
    public cb_2 warnings;
    public cb_2 alerts;
    public cb_2 marks;
    public cb_2 badges;
    /**
     * A value of 2 until the fallback branch of a(int, Object) records 0 or 1.
     */
    private byte memoizedIsInitialized = 2;
    public cb_2 notes;
    public cb_2 hints;
    public boolean visible;

    private RouteSegment() {
        // All seven lists start out pointing at the same dl_2.a instance.
        cb_2 emptyList = dl_2.a;
        this.name = "";
        // kind defaults to 3 and visible to true, so a fresh segment differs from an all-zero one
        // in these two fields; name starts empty rather than null.
        this.kind = 3;
        this.notes = emptyList;
        this.warnings = emptyList;
        this.hints = emptyList;
        this.visible = true;
        this.tags = emptyList;
        this.alerts = emptyList;
        this.marks = emptyList;
        this.badges = emptyList;
    }

    @Override
    protected final Object a(int i, Object obj) {
        int method = i - 1;
        if (method == 0) {
            // Reports the memoized byte: 2 before anything is recorded, otherwise 0 or 1.
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        int initialized = 0;
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method != 6) {
                            // An unlisted method number stores 1 for a non-null obj and 0 for
                            // null; for example, a(2, null) writes 0 and returns null.
                            if (obj != null) {
                                initialized = 1;
                            }
                            this.memoizedIsInitialized = (byte) initialized;
                            return null;
                        }
                        // Double-checked locking: the volatile PARSER is read without the lock and
                        // re-read under it, so only one be_2 is kept.
                        di_2 protoType = PARSER;
                        if (protoType == null) {
                            synchronized (RouteSegment.class) {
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
                return new RouteSegmentBuilder();
            }
            return new RouteSegment();
        }
        // Besides empty strings, the table holds five verifier instances and seven classes:
        // Details, LocationHistory, TripPreferences, SubscriptionInsBinding, SideOffset,
        // SegmentAttribute and RoadEmpty.
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ValueVerifier.INSTANCE, "", ShapeTypeVerifier.INSTANCE, "", SideTypeVerifier.INSTANCE, "", SegmentEnumVerifier.INSTANCE, "", "", Details.class, "", LocationHistory.class, "", "", TripPreferences.class, "", "", "", "", SubscriptionInsBinding.class, "", SideVerifier.INSTANCE, "", SideOffset.class, "", "", "", SegmentAttribute.class, "", RoadEmpty.class, ""});
    }

    static {
        // DEFAULT_INSTANCE is assigned before bk_2.E registers it.
        RouteSegment routeSegment = new RouteSegment();
        DEFAULT_INSTANCE = routeSegment;
        bk_2.E(RouteSegment.class, routeSegment);
    }
}
