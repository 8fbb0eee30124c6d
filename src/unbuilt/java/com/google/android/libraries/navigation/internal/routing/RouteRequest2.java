/*
 * Defines a bk_2 message type that carries waypoints, segments, legs, steps, alternatives,
 * annotations and labels as cb_2 lists, plus metadata, version, maxResults, an EmptyMessage2
 * payload, a private GuidanceState and a z_2 travelMode. a(int, Object) serves the default
 * instance, fresh instances, a DropoffLocationAdapterRef as its builder, a dm_2 whose table names
 * RouteRequestItem and RequestDetails, and a be_2 made once. ensureSegmentsMutable swaps the
 * shared segments list for another before edits.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.cu;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class RouteRequest2 extends bk_2 implements db_2 {
    public static final RouteRequest2 defaultInstance;
    private static volatile di_2 parser;
    public EmptyMessage2 emptyPayload;
    private GuidanceState guidance;
    public com.google.android.libraries.navigation.internal.navproto.RequestMetadata metadata;
    public int version;
    public int maxResults;
    public int bitField;

    /**
     * Begins at 2; a code that a(int, Object) does not handle writes 0 or 1 here depending on
     * whether the argument is null, and a(1, x) returns the stored byte.
     */
    private byte memoizedIsInitialized = 2;
    private cu unknownFields = cu.a;
    public cb_2 waypoints;
    public cb_2 segments;
    public cb_2 legs;
    public cb_2 steps;
    public cb_2 alternatives;
    public cb_2 annotations;
    public z_2 travelMode = z_2.b;
    public cb_2 labels;

    static {
        RouteRequest2 defaultInstance2 = new RouteRequest2();
        defaultInstance = defaultInstance2;
        bk_2.E(RouteRequest2.class, defaultInstance2);
    }

    /**
     * All seven lists start as the single dl_2.a object shared across instances;
     * ensureSegmentsMutable is the only method here that swaps one of them for another list.
     */
    private RouteRequest2() {
        dl_2 empty = dl_2.a;
        waypoints = empty;
        segments = empty;
        legs = empty;
        steps = empty;
        alternatives = empty;
        annotations = empty;
        labels = empty;
    }

    @Override
    protected final Object a(int i, Object obj) {
        di_2 diVar;
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(memoizedIsInitialized);
        }
        if (i2 == 2) {
            return new dm_2(defaultInstance, "", new Object[]{
                "", "", com.google.android.libraries.navigation.internal.navproto.RequestWaypoint.class, "",
                com.google.android.libraries.navigation.internal.navproto.RequestSegment.class, "", "",
                com.google.android.libraries.navigation.internal.navproto.RequestModeVerifier.INSTANCE, "", "", RouteRequestItem.class, "", "",
                com.google.android.libraries.navigation.internal.navproto.RequestAlternative.class, "", "",
                com.google.android.libraries.navigation.internal.navproto.RequestAnnotation.class, "", "", RequestDetails.class, "", RouteRequestDefaultEntry.INSTANCE
            });
        }
        if (i2 != 3) {
            if (i2 == 4) {
                // The builder for this type is DropoffLocationAdapterRef, not a class named after
                // RouteRequest2.
                return new DropoffLocationAdapterRef();
            }
            if (i2 == 5) {
                return defaultInstance;
            }
            if (i2 != 6) {
                memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            }
            di_2 diVar2 = parser;
            if (diVar2 != null) {
                return diVar2;
            }
            synchronized (RouteRequest2.class) {
                diVar = parser;
                if (diVar == null) {
                    diVar = new be_2(defaultInstance);
                    parser = diVar;
                }
            }
            return diVar;
        }
        return new RouteRequest2();
    }

    /**
     * Calls bk_2.y only when segments.c() is false and stores the result, so later calls check the
     * new list; the other six lists have no such method in this class.
     */
    public final void ensureSegmentsMutable() {
        if (!segments.c()) {
            segments = bk_2.y(segments);
        }
    }
}
