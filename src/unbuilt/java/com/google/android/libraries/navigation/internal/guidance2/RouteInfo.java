/*
 * Route record that combines a RouteHeader, RouteSteps, a RouteStepDetailsProto origin,
 * RouteOptions, integer flags and a list of RouteSegment entries. It extends bg_2 rather than bk_2
 * and is filled through RouteInfoBuilder, whose setSegment overloads call ensureSegmentsMutable
 * before they write into segments. The dispatch method a(int, Object) uses the same numbering as
 * the other records here, and it keeps a memoized initialization byte that method 0 reads and
 * unlisted methods overwrite.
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
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class RouteInfo extends bg_2 implements bh_2 {
    public static final RouteInfo DEFAULT_INSTANCE;
    private static volatile di_2 PARSER;
    public RouteHeader header;
    public RouteSteps legs;
    public RouteStepDetailsProto origin;
    /**
     * Starts as the dl_2.a list that every new RouteInfo points to; writers call
     * ensureSegmentsMutable first, which swaps in a replacement whenever c() is false.
     */
    public cb_2 segments;
    public RouteOptions options;
    public int flags;
    /**
     * A value of 2 until the fallback branch of a(int, Object) records 0 or 1.
     */
    private byte memoizedIsInitialized;

    private RouteInfo() {
        this.segments = dl_2.a;
        this.memoizedIsInitialized = 2;
        z_2 registry = z_2.b;
    }

    @Override
    protected final Object a(int i, Object obj) {
        int method = i - 1;
        if (method == 0) {
            // Reports the memoized byte: 2 if nothing has been recorded yet, otherwise the last 0
            // or 1 written.
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        int initialized = 0;
        if (method != 2) {
            if (method != 3) {
                if (method != 4) {
                    if (method != 5) {
                        if (method != 6) {
                            // An unlisted method number stores 1 when obj is non-null and 0 when
                            // it is null; a(2, "x") gives method 1, writes 1 and returns null.
                            if (obj != null) {
                                initialized = 1;
                            }
                            this.memoizedIsInitialized = (byte) initialized;
                            return null;
                        }
                        // Double-checked locking keeps a single be_2 in the volatile PARSER while
                        // skipping the lock after the first creation.
                        di_2 protoType = PARSER;
                        if (protoType == null) {
                            synchronized (RouteInfo.class) {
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
                return new RouteInfoBuilder();
            }
            return new RouteInfo();
        }
        // In the seven-entry table, RouteSegment.class is the only class entry.
        return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", RouteSegment.class, "", "", ""});
    }

    static {
        // DEFAULT_INSTANCE is assigned before bk_2.E registers it.
        RouteInfo routeInfo = new RouteInfo();
        DEFAULT_INSTANCE = routeInfo;
        bk_2.E(RouteInfo.class, routeInfo);
    }

    /**
     * Replaces segments with bk_2.y(segments) only when c() on the current list returns false;
     * both setSegment overloads in RouteInfoBuilder call this immediately before segments.set.
     */
    public final void ensureSegmentsMutable() {
        cb_2 protobufList = this.segments;
        if (!protobufList.c()) {
            this.segments = bk_2.y(protobufList);
        }
    }
}
