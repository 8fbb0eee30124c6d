/*
 * Derives a new ht_2 from the template given at construction, overlaying state that callers store
 * on this object first. Callers set the public fields a, b and c directly and call b() or c() to
 * store a token; a() reads all of these on each call and never assigns any of them. Inside a(),
 * nested values are read from the outer builder, edited through their own sub-builders, and only
 * written back near the end, just before the final build. The EnumMap in c is walked entry by
 * entry, and each key's ordinal chooses which field its integer value sets.
 */
package com.google.android.libraries.navigation.internal.bx;

import com.google.android.libraries.navigation.internal.guidance2.bs_2;
import com.google.android.libraries.navigation.internal.guidance2.bv_2;
import com.google.android.libraries.navigation.internal.guidance2.bx_2;
import com.google.android.libraries.navigation.internal.guidance2.ft_2;
import com.google.android.libraries.navigation.internal.guidance2.fu_2;
import com.google.android.libraries.navigation.internal.guidance2.fx_2;
import com.google.android.libraries.navigation.internal.guidance2.fy_2;
import com.google.android.libraries.navigation.internal.guidance2.ih_2;
import com.google.android.libraries.navigation.internal.guidance2.il_2;
import com.google.android.libraries.navigation.internal.guidance2.im_2;
import com.google.android.libraries.navigation.internal.guidance2.jm_2;
import com.google.android.libraries.navigation.internal.guidance2.jo_2;
import com.google.android.libraries.navigation.internal.guidance2.js_2;
import com.google.android.libraries.navigation.internal.guidance2.kn_2;
import com.google.android.libraries.navigation.internal.guidance2.ko_2;
import com.google.android.libraries.navigation.internal.guidance2.kt_2;
import com.google.android.libraries.navigation.internal.guidance2.ku_2;
import com.google.android.libraries.navigation.internal.adb.ai_2;
import com.google.android.libraries.navigation.internal.adb.aj_2;
import com.google.android.libraries.navigation.internal.adb.al_2;
import com.google.android.libraries.navigation.internal.adb.n_2;
import com.google.android.libraries.navigation.internal.ado.bd_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.routing.hq_2;
import com.google.android.libraries.navigation.internal.routing.hs_2;
import com.google.android.libraries.navigation.internal.routing.ht_2;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.zv.f_2;
import com.google.android.libraries.navigation.internal.zv.i_2;
import com.google.android.libraries.navigation.internal.zv.j_2;
import com.google.android.libraries.navigation.internal.zv.u_2;
import com.google.android.libraries.navigation.internal.zv.v_2;

import java.util.EnumMap;
import java.util.Map;
import java.util.Set;

public final class b_2 {
    /**
     * Template passed to the constructor; each call to a() seeds its outer builder from it.
     */
    private final ht_2 d;
    /**
     * Mode written into the result unless the template's own setting level equals jo_2.c, in which
     * case the template's stored mode is used instead.
     */
    private final al_2 e;
    /**
     * Consulted only in the ordinal-15 case: when its a() returns false, that map entry is
     * skipped.
     */
    private final com.google.android.libraries.navigation.internal.be.a_2 j;
    /**
     * Set by callers; when non-null it becomes c of the im_2 in the result's trip route, otherwise
     * that c keeps the value read from the trip route.
     */
    public z_2 a;
    /**
     * Token stored by c(); used only while f is false.
     */
    private z_2 h;
    /**
     * When non-null, placed in field t of the result with bit 0x800 set in c.
     */
    public n_2 b;
    /**
     * Set true by b() and never reset; while true, g is used and the h/i pair is ignored even if
     * c() was called.
     */
    private boolean f;
    /**
     * Number stored by c() alongside h; any negative value means no d is written into the fy_2.
     */
    private double i;
    /**
     * Raw map keyed by a_2 with Integer values; null skips the whole per-key loop in a(), leaving
     * field f of the trip route untouched.
     */
    public EnumMap c;
    /**
     * Token stored by b(); used only while f is true.
     */
    private z_2 g;

    /**
     * c_2.a null-checks all three arguments before calling here; this constructor itself checks
     * none.
     */
    public b_2(com.google.android.libraries.navigation.internal.be.a_2 featureFlags, ht_2 guidanceState, al_2 travelMode) {
        this.j = featureFlags;
        this.d = guidanceState;
        this.e = travelMode;
        // Negative start value, so until c() supplies a non-negative number, a() omits field d of
        // the fy_2.
        this.i = -1.0;
    }

    /** Returns a copy of the template request with the stored tokens, options and flag values applied. */
    public final ht_2 a() {
        // Missing route settings fall back to the default js_2 instance, so later reads never see
        // null.
        js_2 routeInfo = this.d.f;
        if (routeInfo == null) {
            routeInfo = js_2.a;
        }
        // A result of 0 from jo_2.a is treated as absent and replaced by jo_2.a, so an unset level
        // behaves like the default.
        int settingLevel = jo_2.a(routeInfo.d);
        if (settingLevel == 0) {
            settingLevel = jo_2.a;
        }
        al_2 travelMode;
        // Only at level jo_2.c does the template's stored mode win, and al_2.b returning null for
        // an unknown number gives MIXED; any other level uses the constructor's mode.
        if (jo_2.c == settingLevel) {
            travelMode = al_2.b(routeInfo.c);
            if (travelMode == null) {
                travelMode = al_2.MIXED;
            }
        } else {
            travelMode = this.e;
        }
        ht_2 guidanceState = this.d;
        // Outer builder seeded from the template; every later edit goes through it, and it is
        // built once at the end.
        hq_2 guidanceStateBuilder = (hq_2) ht_2.a.r(guidanceState);
        jm_2 dradeLinOptionalAdapterRef = (jm_2) js_2.a.r(routeInfo);
        // The same G()/x() check precedes every direct write to a builder's b in this method; keep
        // it before any new write.
        if (!dradeLinOptionalAdapterRef.b.G()) {
            dradeLinOptionalAdapterRef.x();
        }
        js_2 navSettings = (js_2) dradeLinOptionalAdapterRef.b;
        // The chosen mode's k goes into c with bit 1, then level jo_2.c into d with bit 2, so the
        // result always carries level jo_2.c whatever the template held.
        int i = travelMode.k;
        navSettings.c = i;
        navSettings.b |= 1;
        if (!dradeLinOptionalAdapterRef.b.G()) {
            dradeLinOptionalAdapterRef.x();
        }
        int level = jo_2.c;
        js_2 navSettings2 = (js_2) dradeLinOptionalAdapterRef.b;
        // throw null raises NullPointerException if jo_2.c is zero, before anything is written to
        // d.
        if (level == 0) {
            throw null;
        }
        navSettings2.d = level;
        navSettings2.b |= 2;
        // Sets bit 0x800 and clears g, after which js_2.c is applied to the same instance before
        // it is built.
        if (!dradeLinOptionalAdapterRef.b.G()) {
            dradeLinOptionalAdapterRef.x();
        }
        ((js_2) dradeLinOptionalAdapterRef.b).b |= 0x800;
        ((js_2) dradeLinOptionalAdapterRef.b).g = false;
        if (!dradeLinOptionalAdapterRef.b.G()) {
            dradeLinOptionalAdapterRef.x();
        }
        js_2.c((js_2) dradeLinOptionalAdapterRef.b);
        js_2 navSettings3 = (js_2) dradeLinOptionalAdapterRef.v();
        if (!guidanceStateBuilder.b.G()) {
            guidanceStateBuilder.x();
        }
        ht_2 guidanceState2 = (ht_2) guidanceStateBuilder.b;
        // getClass() acts as a null check here: a null built value throws NullPointerException
        // instead of being stored.
        navSettings3.getClass();
        guidanceState2.f = navSettings3;
        guidanceState2.b |= 1;
        n_2 annotation = this.b;
        if (annotation != null) {
            if (!guidanceStateBuilder.b.G()) {
                guidanceStateBuilder.x();
            }
            ht_2 guidanceState3 = (ht_2) guidanceStateBuilder.b;
            guidanceState3.t = annotation;
            guidanceState3.c |= 0x800;
        }
        // The two token branches are exclusive: once b() has run only g is considered, and a null
        // g then adds neither q nor p.
        if (this.f) {
            if (this.g != null) {
                ft_2 guidanceInfoBuilder = (ft_2) fu_2.a.q();
                z_2 token = this.g;
                as_2.q(token);
                if (!guidanceInfoBuilder.b.G()) {
                    guidanceInfoBuilder.x();
                }
                fu_2 guidanceInfo = (fu_2) guidanceInfoBuilder.b;
                guidanceInfo.b |= 1;
                guidanceInfo.c = token;
                if (!guidanceStateBuilder.b.G()) {
                    guidanceStateBuilder.x();
                }
                ht_2 guidanceState4 = (ht_2) guidanceStateBuilder.b;
                fu_2 guidanceInfo2 = (fu_2) guidanceInfoBuilder.v();
                guidanceInfo2.getClass();
                guidanceState4.q = guidanceInfo2;
                guidanceState4.b |= 0x2000000;
            }
        } else if (this.h != null) {
            fx_2 locationBuilder = (fx_2) fy_2.a.q();
            z_2 token2 = this.h;
            as_2.q(token2);
            if (!locationBuilder.b.G()) {
                locationBuilder.x();
            }
            fy_2 location = (fy_2) locationBuilder.b;
            location.b |= 1;
            location.c = token2;
            double d = this.i;
            // The double is cast to int, truncating toward zero: 12.9 stores 12 and 0.4 stores 0,
            // while the initial -1.0 fails this test, so neither d nor bit 2 is set.
            if (d >= 0.0) {
                int roundedSpeed = (int) d;
                if (!locationBuilder.b.G()) {
                    locationBuilder.x();
                }
                fy_2 location2 = (fy_2) locationBuilder.b;
                location2.b |= 2;
                location2.d = roundedSpeed;
            }
            if (!guidanceStateBuilder.b.G()) {
                guidanceStateBuilder.x();
            }
            ht_2 guidanceState5 = (ht_2) guidanceStateBuilder.b;
            fy_2 location3 = (fy_2) locationBuilder.v();
            location3.getClass();
            guidanceState5.p = location3;
            guidanceState5.b |= 0x800000;
        }
        // Four nested values are read from the outer builder, with defaults for missing ones, and
        // each gets its own builder; the loop and the im_2 step edit these, and they reach the
        // result only at the write-back below.
        bx_2 tripRoute = ((ht_2) guidanceStateBuilder.b).h;
        if (tripRoute == null) {
            tripRoute = bx_2.a;
        }
        bs_2 tripRouteBuilder = (bs_2) bx_2.a.r(tripRoute);
        ku_2 toggleSetting = ((ht_2) guidanceStateBuilder.b).j;
        if (toggleSetting == null) {
            toggleSetting = ku_2.a;
        }
        kt_2 toggleSettingBuilder = (kt_2) ku_2.a.r(toggleSetting);
        com.google.android.libraries.navigation.internal.zx.b_2 qualityInfo = ((ht_2) guidanceStateBuilder.b).w;
        if (qualityInfo == null) {
            qualityInfo = com.google.android.libraries.navigation.internal.zx.b_2.a;
        }
        com.google.android.libraries.navigation.internal.zx.a_2 qualityInfoBuilder = (com.google.android.libraries.navigation.internal.zx.a_2) com.google.android.libraries.navigation.internal.zx.b_2.a.r(qualityInfo);
        ko_2 viewportOptions = ((ht_2) guidanceStateBuilder.b).i;
        if (viewportOptions == null) {
            viewportOptions = ko_2.a;
        }
        kn_2 viewportOptionsBuilder = (kn_2) ko_2.a.r(viewportOptions);
        // Field f of the trip route is reset to dl_2.a only when a map is present, and before any
        // entry is applied.
        if (this.c != null) {
            if (!tripRouteBuilder.b.G()) {
                tripRouteBuilder.x();
            }
            ((bx_2) tripRouteBuilder.b).f = dl_2.a;
            EnumMap enumMap = this.c;
            as_2.q(enumMap);
            // Entries are applied in the map's iteration order; num.intValue() would throw
            // NullPointerException on a null value.
            for (Map.Entry entry : (Set<Map.Entry>) enumMap.entrySet()) {
                a_2 avoidance = (a_2) entry.getKey();
                as_2.q(avoidance);
                Integer num = (Integer) entry.getValue();
                as_2.q(num);
                int value = num.intValue();
                // Any ordinal without a case, such as 0 to 2 or 16, falls out of the switch and is
                // ignored.
                switch (avoidance.ordinal()) {
                    // Boolean slots treat any nonzero value as true: 2 or -1 give true, and only 0
                    // gives false.
                    case 3:
                        boolean enabled;
                        if (value != 0) {
                            enabled = true;
                        } else {
                            enabled = false;
                        }
                        if (!tripRouteBuilder.b.G()) {
                            tripRouteBuilder.x();
                        }
                        bx_2 tripRoute2 = (bx_2) tripRouteBuilder.b;
                        tripRoute2.b |= 1;
                        tripRoute2.c = enabled;
                        break;
                    case 4:
                        boolean reversed;
                        if (value != 0) {
                            reversed = true;
                        } else {
                            reversed = false;
                        }
                        if (!tripRouteBuilder.b.G()) {
                            tripRouteBuilder.x();
                        }
                        bx_2 tripRoute3 = (bx_2) tripRouteBuilder.b;
                        tripRoute3.b |= 2;
                        tripRoute3.d = reversed;
                        break;
                    // Both j_2 values set d to the AND of their existing c and a nonzero value, so
                    // a value of 1 cannot turn d on where c is false; the first goes to the trip
                    // route's h, the second to the ko_2's c.
                    case 5:
                        bk_2 anchorLite = ((bx_2) tripRouteBuilder.b).h;
                        if (anchorLite == null) {
                            anchorLite = j_2.a;
                        }
                        bd_2 anchorBuilder = (bd_2) anchorLite.H(5);
                        anchorBuilder.z(anchorLite);
                        i_2 enumBuilderAnchor = (i_2) anchorBuilder;
                        j_2 anchor = ((bx_2) tripRouteBuilder.b).h;
                        if (anchor == null) {
                            anchor = j_2.a;
                        }
                        boolean active = anchor.c && value != 0;
                        if (!enumBuilderAnchor.b.G()) {
                            enumBuilderAnchor.x();
                        }
                        j_2 debugLogger = (j_2) enumBuilderAnchor.b;
                        debugLogger.b |= 2;
                        debugLogger.d = active;
                        j_2 debugLogger2 = (j_2) enumBuilderAnchor.v();
                        if (!tripRouteBuilder.b.G()) {
                            tripRouteBuilder.x();
                        }
                        bx_2 tripRoute4 = (bx_2) tripRouteBuilder.b;
                        debugLogger2.getClass();
                        tripRoute4.h = debugLogger2;
                        tripRoute4.b |= 0x80000;
                        // Same rule for the c of the ko_2 being built, with its own default when
                        // that value is missing.
                        bk_2 boundsLite = ((ko_2) viewportOptionsBuilder.b).c;
                        if (boundsLite == null) {
                            boundsLite = j_2.a;
                        }
                        bd_2 boundsBuilder = (bd_2) boundsLite.H(5);
                        boundsBuilder.z(boundsLite);
                        i_2 enumBuilderBounds = (i_2) boundsBuilder;
                        j_2 debugLogger3 = ((ko_2) viewportOptionsBuilder.b).c;
                        if (debugLogger3 == null) {
                            debugLogger3 = j_2.a;
                        }
                        boolean active2 = debugLogger3.c && value != 0;
                        if (!enumBuilderBounds.b.G()) {
                            enumBuilderBounds.x();
                        }
                        j_2 debugLogger4 = (j_2) enumBuilderBounds.b;
                        debugLogger4.b |= 2;
                        debugLogger4.d = active2;
                        j_2 debugLogger5 = (j_2) enumBuilderBounds.v();
                        if (!viewportOptionsBuilder.b.G()) {
                            viewportOptionsBuilder.x();
                        }
                        ko_2 viewportOptions2 = (ko_2) viewportOptionsBuilder.b;
                        debugLogger5.getClass();
                        viewportOptions2.c = debugLogger5;
                        viewportOptions2.b |= 2;
                        break;
                    // Written straight to the outer builder as n with bit 0x1000.
                    case 6:
                        boolean hasWaypoints;
                        if (value != 0) {
                            hasWaypoints = true;
                        } else {
                            hasWaypoints = false;
                        }
                        if (!guidanceStateBuilder.b.G()) {
                            guidanceStateBuilder.x();
                        }
                        ht_2 guidanceState6 = (ht_2) guidanceStateBuilder.b;
                        guidanceState6.b |= 0x1000;
                        guidanceState6.n = hasWaypoints;
                        break;

                    // For example, ordinal 9 gives slot 3; the boxed map value is passed to bv_2.b
                    // rather than the unboxed int read above.
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        // Ordinals 7 to 10 map to slots 1 to 4.
                        com.google.android.libraries.navigation.internal.bm.c_2.e(((a_2) entry.getKey()).ordinal() - 6, tripRouteBuilder, bv_2.b((Integer) entry.getValue()));
                        break;

                    case 11:
                        // hs_2.a converts the raw value, and m stores that result minus one, so a
                        // result of 3 stores 2.
                        int routeMode = hs_2.a(value);
                        if (!guidanceStateBuilder.b.G()) {
                            guidanceStateBuilder.x();
                        }
                        ht_2 guidanceState7 = (ht_2) guidanceStateBuilder.b;
                        int modeValue = routeMode - 1;
                        // A result of 0 throws NullPointerException before m is written, even
                        // though the subtraction has already run.
                        if (routeMode == 0) {
                            throw null;
                        }
                        guidanceState7.m = modeValue;
                        guidanceState7.b |= 0x800;
                        break;
                    case 12:
                        // Only positive values are stored: 5 sets l to 5 with bit 0x400.
                        if (value > 0) {
                            if (!guidanceStateBuilder.b.G()) {
                                guidanceStateBuilder.x();
                            }
                            ht_2 guidanceState8 = (ht_2) guidanceStateBuilder.b;
                            guidanceState8.b |= 0x400;
                            guidanceState8.l = value;
                            break;
                        } else {
                            if (!guidanceStateBuilder.b.G()) {
                                guidanceStateBuilder.x();
                            }
                            ht_2 guidanceState9 = (ht_2) guidanceStateBuilder.b;
                            guidanceState9.b = guidanceState9.b & -1025;
                            guidanceState9.l = 0;
                            break;
                        }
                        
                    // Nonzero sets c of the ku_2 builder, with bit 1 set either way.
                    case 13:
                        boolean enabled2;
                        if (value != 0) {
                            enabled2 = true;
                        } else {
                            enabled2 = false;
                        }
                        if (!toggleSettingBuilder.b.G()) {
                            toggleSettingBuilder.x();
                        }
                        ku_2 toggleSetting2 = (ku_2) toggleSettingBuilder.b;
                        toggleSetting2.b |= 1;
                        toggleSetting2.c = enabled2;
                        break;
                    case 14:
                        // A new aj_2 is built from its default each time, so the trip route's g is
                        // replaced by a value holding only c, dropping whatever the template had
                        // in g.
                        ai_2 travelModeOptionBuilder = (ai_2) aj_2.a.q();
                        boolean enabled3;
                        if (value != 0) {
                           enabled3 = true;
                        } else {
                            enabled3 = false;
                        }
                        if (!travelModeOptionBuilder.b.G()) {
                            travelModeOptionBuilder.x();
                        }
                        aj_2 value2 = (aj_2) travelModeOptionBuilder.b;
                        value2.b |= 1;
                        value2.c = enabled3;
                        aj_2 travelModeOption = (aj_2) travelModeOptionBuilder.v();
                        if (!tripRouteBuilder.b.G()) {
                            tripRouteBuilder.x();
                        }
                        bx_2 tripRoute5 = (bx_2) tripRouteBuilder.b;
                        travelModeOption.getClass();
                        tripRoute5.g = travelModeOption;
                        tripRoute5.b |= 0x20000;
                        break;

                    // Applies only when this.j.a() is true; otherwise the outer break skips the
                    // entry.
                    case 15:
                        if (this.j.a()) {
                            bk_2 stopLite = ((bx_2) tripRouteBuilder.b).i;
                            if (stopLite == null) {
                                stopLite = v_2.a;
                            }
                            bd_2 stopBuilder = (bd_2) stopLite.H(5);
                            stopBuilder.z(stopLite);
                            u_2 enumBuilderStop = (u_2) stopBuilder;
                            int engineConstant = com.google.android.libraries.navigation.internal.be.c_2.a;
                            // Values that f_2.b cannot map fall back to UNKNOWN_ENGINE_TYPE, and
                            // that constant's f is what gets stored in c.
                            f_2 alphaProvider = f_2.b(value);
                            if (alphaProvider == null) {
                                alphaProvider = f_2.UNKNOWN_ENGINE_TYPE;
                            }
                            if (!enumBuilderStop.b.G()) {
                                enumBuilderStop.x();
                            }
                            v_2 stop = (v_2) enumBuilderStop.b;
                            stop.c = alphaProvider.f;
                            stop.b |= 1;
                            v_2 stop2 = (v_2) enumBuilderStop.v();
                            if (!tripRouteBuilder.b.G()) {
                                tripRouteBuilder.x();
                            }
                            bx_2 tripRoute6 = (bx_2) tripRouteBuilder.b;
                            stop2.getClass();
                            tripRoute6.i = stop2;
                            tripRoute6.b |= 0x100000;
                            break;
                        }
                        break;
                    // Nonzero sets j of the trip route, with bit 0x4000000 set either way.
                    case 17:
                        boolean complete;
                        if (value != 0) {
                            complete = true;
                        } else {
                            complete = false;
                        }
                        if (!tripRouteBuilder.b.G()) {
                            tripRouteBuilder.x();
                        }
                        bx_2 tripRoute7 = (bx_2) tripRouteBuilder.b;
                        tripRoute7.b |= 0x4000000;
                        tripRoute7.j = complete;
                        break;
                }
            }
        }
        // Runs on every call, map or not: the im_2 gets d = il_2.c - 1 with bit 0x40, then bit
        // 0x100 cleared and e reset to 0 (-257 is ~0x100).
        im_2 bounds = ((bx_2) tripRouteBuilder.b).e;
        if (bounds == null) {
            bounds = im_2.a;
        }
        ih_2 boundsBuilder2 = (ih_2) im_2.a.r(bounds);
        int boundsType = il_2.c;
        if (!boundsBuilder2.b.G()) {
            boundsBuilder2.x();
        }
        im_2 bounds2 = (im_2) boundsBuilder2.b;
        // A zero il_2.c throws NullPointerException before d is written.
        if (boundsType == 0) {
            throw null;
        }
        bounds2.d = boundsType - 1;
        bounds2.b |= 0x40;
        if (!boundsBuilder2.b.G()) {
            boundsBuilder2.x();
        }
        im_2 bounds3 = (im_2) boundsBuilder2.b;
        bounds3.b = bounds3.b & -257;
        bounds3.e = 0;
        // A null a leaves c of the im_2 as read from the trip route.
        z_2 token3 = this.a;
        if (token3 != null) {
            if (!boundsBuilder2.b.G()) {
                boundsBuilder2.x();
            }
            im_2 bounds4 = (im_2) boundsBuilder2.b;
            bounds4.b = 1 | bounds4.b;
            bounds4.c = token3;
        }
        // Write-back order: trip route into h with bit 4, ku_2 into j with 0x10, ko_2 into i with
        // 8, then the zx value into w with bit 0x800000 of c; edits to those sub-builders after
        // their v() call here would not reach the result.
        if (!tripRouteBuilder.b.G()) {
            tripRouteBuilder.x();
        }
        bx_2 tripRoute8 = (bx_2) tripRouteBuilder.b;
        im_2 bounds5 = (im_2) boundsBuilder2.v();
        bounds5.getClass();
        tripRoute8.e = bounds5;
        tripRoute8.b |= 0x200;
        if (!guidanceStateBuilder.b.G()) {
            guidanceStateBuilder.x();
        }
        ht_2 guidanceState11 = (ht_2) guidanceStateBuilder.b;
        bx_2 tripRoute9 = (bx_2) tripRouteBuilder.v();
        tripRoute9.getClass();
        guidanceState11.h = tripRoute9;
        guidanceState11.b |= 4;
        if (!guidanceStateBuilder.b.G()) {
            guidanceStateBuilder.x();
        }
        ht_2 guidanceState12 = (ht_2) guidanceStateBuilder.b;
        ku_2 toggleSetting3 = (ku_2) toggleSettingBuilder.v();
        toggleSetting3.getClass();
        guidanceState12.j = toggleSetting3;
        guidanceState12.b |= 0x10;
        if (!guidanceStateBuilder.b.G()) {
            guidanceStateBuilder.x();
        }
        ht_2 guidanceState13 = (ht_2) guidanceStateBuilder.b;
        ko_2 viewportOptions3 = (ko_2) viewportOptionsBuilder.v();
        viewportOptions3.getClass();
        guidanceState13.i = viewportOptions3;
        guidanceState13.b |= 8;
        if (!guidanceStateBuilder.b.G()) {
            guidanceStateBuilder.x();
        }
        ht_2 guidanceState14 = (ht_2) guidanceStateBuilder.b;
        com.google.android.libraries.navigation.internal.zx.b_2 qualityInfo2 = (com.google.android.libraries.navigation.internal.zx.b_2) qualityInfoBuilder.v();
        qualityInfo2.getClass();
        guidanceState14.w = qualityInfo2;
        guidanceState14.c |= 0x800000;
        // Final build of the outer builder; fields not touched above keep the values seeded from
        // the template.
        return (ht_2) guidanceStateBuilder.v();
    }

    /**
     * Calling this, even with null, sets f for good, so later c() calls no longer affect a(); a
     * null token then means neither q nor p is added.
     */
    public final void b(z_2 token) {
        this.f = true;
        this.g = token;
    }

    /**
     * Stores the pair used only while b() has not run; a null token skips that branch, and a
     * negative number leaves d of the fy_2 unset.
     */
    public final void c(z_2 token, double d) {
        this.h = token;
        this.i = d;
    }
}
