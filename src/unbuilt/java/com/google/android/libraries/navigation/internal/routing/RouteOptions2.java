/*
 * Defines a bg_2 message type with boolean flags such as allowUturn and avoidTolls, origin and
 * destination messages, an embedded GuidanceState, a RetryPolicy, mode and priority, and three
 * cb_2 lists. Every new instance starts each list as the one shared dl_2.a. a(int, Object) serves
 * the default instance, fresh instances, RouteOptionsBuilder2 objects, a dm_2 whose table names
 * element classes and two checkers, and a be_2 made once.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;

public final class RouteOptions2 extends bg_2 implements bh_2 {
    public static final RouteOptions2 defaultInstance;
    private static volatile di_2 parser;
    /**
     * Holds 2 until a(int, Object) gets an unhandled code such as 2, which stores 0 for a null
     * argument and 1 otherwise; a(1, x) returns the stored byte boxed.
     */
    private byte memoizedIsInitialized = 2;
    public boolean allowUturn;
    public boolean preferTransit;
    public com.google.android.libraries.navigation.internal.geoproto.Location destination;
    public com.google.android.libraries.navigation.internal.eventproto.RequestParams extraParams;
    public GuidanceState guidance;
    public boolean avoidTolls;
    public RetryPolicy timing;

    public cb_2 conditions;

    /**
     * mode and priority both start at 2 in every instance, the shared default included.
     */
    public int mode = 2;
    public cb_2 rules;
    public boolean avoidHighways;
    public com.google.android.libraries.navigation.internal.geometryproto.Route origin;
    public cb_2 exclusions;
    public int bitField;
    public int priority = 2;

    static {
        RouteOptions2 defaultInstance2 = new RouteOptions2();
        defaultInstance = defaultInstance2;
        bk_2.E(RouteOptions2.class, defaultInstance2);
    }

    private RouteOptions2() {
        // One dl_2.a object backs all three lists here and in every other instance, so writing
        // into one of them in place would reach every other message;
        // RouteRequest2.ensureSegmentsMutable shows the replace-first pattern with bk_2.y.
        dl_2 emptyList = dl_2.a;
        this.conditions = emptyList;
        this.rules = emptyList;
        this.exclusions = emptyList;
        z_2 defaultBytes = z_2.b;
    }

    @Override
    protected final Object a(int i, Object obj) {
        di_2 diVar;
        int i2 = i - 1;
        if (i2 == 0) {
            return Byte.valueOf(this.memoizedIsInitialized);
        }
        if (i2 == 2) {
            // The array mixes empty strings with the RouteExclusion, RouteCondition and
            // AdditionalParam classes and two checker objects, in the same shape GuidanceState
            // uses with ValueChecker.
            return new dm_2(defaultInstance, "", new Object[]{
                "", "", com.google.android.libraries.navigation.internal.navproto.RouteExclusion.class, "", "",
                com.google.android.libraries.navigation.internal.navproto.RouteModeVerifier.INSTANCE, "", "",
                com.google.android.libraries.navigation.internal.navproto.RoutePreference.VERIFIER, "",
                com.google.android.libraries.navigation.internal.navproto.RouteCondition.class, "", "", "", "", "", "", "",
                "", com.google.android.libraries.navigation.internal.navproto.AdditionalParam.class
            });
        }
        if (i2 != 3) {
            if (i2 == 4) {
                return new RouteOptionsBuilder2();
            }
            if (i2 == 5) {
                return defaultInstance;
            }
            if (i2 != 6) {
                this.memoizedIsInitialized = (byte) (obj == null ? 0 : 1);
                return null;
            }
            di_2 diVar2 = parser;
            if (diVar2 != null) {
                return diVar2;
            }
            synchronized (RouteOptions2.class) {
                diVar = parser;
                if (diVar == null) {
                    diVar = new be_2(defaultInstance);
                    parser = diVar;
                }
            }
            return diVar;
        }
        return new RouteOptions2();
    }
}
