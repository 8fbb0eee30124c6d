/*
 * Defines a bk_2 message type with many public fields that callers write directly (config, camera,
 * location, navigation, traffic, reroute, route, viewport and more), plus four private flags that
 * change only through static setters, each of which also sets one bit of bitField. a(int, Object)
 * serves the shared default instance, fresh instances, GuidanceStateBuilder objects, a dm_2 whose
 * table holds ValueChecker.INSTANCE and GuidanceStep.class, and a be_2 made once under a class
 * lock.
 */
package com.google.android.libraries.navigation.internal.routing;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.cameraproto.CameraState;
import com.google.android.libraries.navigation.internal.eventproto.RouteAnnotation;
import com.google.android.libraries.navigation.internal.eventproto.RouteEvent;
import com.google.android.libraries.navigation.internal.eventproto.SessionInfo;
import com.google.android.libraries.navigation.internal.navproto.GuidanceConfig;
import com.google.android.libraries.navigation.internal.navproto.GuidanceInfo;
import com.google.android.libraries.navigation.internal.navproto.GuidanceStep;
import com.google.android.libraries.navigation.internal.navproto.LocationInfo;
import com.google.android.libraries.navigation.internal.navproto.NavigationInfo;
import com.google.android.libraries.navigation.internal.navproto.RerouteInfo;
import com.google.android.libraries.navigation.internal.navproto.RouteInfo;
import com.google.android.libraries.navigation.internal.navproto.TrafficInfo;
import com.google.android.libraries.navigation.internal.serverproto.QualityInfo;

public final class GuidanceState extends bk_2 implements db_2 {
    /**
     * Created once in the static block, and the object a(6, x) returns to every caller; the static
     * setters below would change it too if given it.
     */
    public static final GuidanceState defaultInstance;
    private static volatile di_2 parser;
    public GuidanceConfig config;
    public CameraState cameraState;
    public LocationInfo location;
    public NavigationInfo navigation;
    public int errorCode;
    public TrafficInfo traffic;
    public boolean isPaused;
    public boolean hasWaypoints;
    public RerouteInfo reroute;
    public QualityInfo quality;
    public RouteAnnotation annotation;
    public int stage;
    private boolean isFinalized;
    /**
     * progress, needsRecalc, mode and status take these values as each instance is built, the
     * default instance included, so a fresh state has needsRecalc true, mode 1 and status 3.
     */
    public int progress = 0;
    private boolean needsRecalc = true;
    public Object payload;
    public GuidanceInfo guidanceInfo;
    public int mode = 1;
    public RouteEvent route;
    public int status = 3;
    /**
     * The static setters OR in one bit each: bit 22 for usesTraffic, 24 for usesTolls, 28 for
     * needsRecalc and 29 for isFinalized. Because they only OR, a second call to the same setter
     * leaves bitField unchanged.
     */
    public int bitField;
    private boolean usesTraffic;
    private boolean usesTolls;
    private SessionInfo sessionInfo;
    public boolean isIdle;
    public ToggleState viewport;
    public RouteInfo routeInfo;

    static {
        GuidanceState defaultInstance2 = new GuidanceState();
        defaultInstance = defaultInstance2;
        bk_2.E(GuidanceState.class, defaultInstance2);
    }

    private GuidanceState() {
        bl_2 defaultValue = bl_2.a;
    }

    /**
     * The bit is set while the flag goes to false: 268435456 is 1 << 28, so bitField gains bit 28
     * as needsRecalc moves away from its true default.
     */
    public static void clearNeedsRecalc(GuidanceState guidanceState) {
        guidanceState.bitField |= 268435456;
        guidanceState.needsRecalc = false;
    }

    /**
     * 536870912 is 1 << 29; this sets that bit and isFinalized to true, and nothing in this class
     * clears either one.
     */
    public static void markFinalized(GuidanceState guidanceState) {
        guidanceState.bitField |= 536870912;
        guidanceState.isFinalized = true;
    }

    public static void markUsesTolls(GuidanceState guidanceState) {
        guidanceState.bitField |= 16777216;
        guidanceState.usesTolls = true;
    }

    public static void markUsesTraffic(GuidanceState guidanceState) {
        guidanceState.bitField |= 4194304;
        guidanceState.usesTraffic = true;
    }

    @Override
    protected final Object a(int i, Object obj) {
        di_2 diVar;
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new dm_2(defaultInstance, "", new Object[]{
                    "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                    "", ValueChecker.INSTANCE, "", "", "", "", GuidanceStep.class,
                    "", "", "", ""
                });
            case 3:
                return new GuidanceState();
            case 4:
                return new GuidanceStateBuilder();
            case 5:
                return defaultInstance;
            case 6:
                di_2 diVar2 = parser;
                if (diVar2 != null) {
                    return diVar2;
                }
                synchronized (GuidanceState.class) {
                    diVar = parser;
                    if (diVar == null) {
                        diVar = new be_2(defaultInstance);
                        parser = diVar;
                    }
                }
                return diVar;
            default:
                return null;
        }
    }
}
