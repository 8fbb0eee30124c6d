/*
 * Data type extending bg_2 that holds two object lists, items and steps, an int list named index,
 * a mode int, a RouteOptions meta, and several nested values that start null. RouteGuidanceBuilder
 * writes into a held instance through ensureStepsMutable and the public fields. a(int, Object)
 * answers framework requests by code, including the lazy parser and an object table that names
 * RouteItem, BonusAdapter and GuidanceModeVerifier.INSTANCE.
 */
package com.google.android.libraries.navigation.internal.routeproto2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bg_2;
import com.google.android.libraries.navigation.internal.ado.bh_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.commonproto.RouteOptions;

public final class RouteGuidance extends bg_2 implements bh_2 {
    private static volatile di_2 PARSER;
    public static final RouteGuidance DEFAULT_INSTANCE;
    public int bitField0;
    /**
     * The constructor sets this to dl_2.a, the same object as steps. RouteGuidanceBuilder.addItem
     * swaps in a bk_2.y copy when c() is false, before adding.
     */
    public cb_2 items;
    private byte memoizedIsInitialized = 2;
    public RouteOptions meta;
    public cb_2 steps;
    public int mode = 0;
    public Step header = null;
    public Extra extra = null;
    public LocationMapHelper detail = null;
    public Options options = null;
    /**
     * Starts as bl_2.a, and nothing in this file changes it.
     */
    public bs_2 index = bl_2.a;

    static {
        RouteGuidance routeGuidance = new RouteGuidance();
        DEFAULT_INSTANCE = routeGuidance;
        bk_2.E(RouteGuidance.class, routeGuidance);
    }

    /**
     * items and steps start as the same dl_2.a object. The write paths replace a field through
     * bk_2.y when c() is false, so an add lands in that field's own list.
     */
    private RouteGuidance() {
        cb_2 objectList = dl_2.a;
        this.items = objectList;
        this.steps = objectList;
        z_2 defaultValue = z_2.b;
    }

    /**
     * Must be called before any add or set on steps; addStep and setStep in RouteGuidanceBuilder
     * both do so.
     */
    public final void ensureStepsMutable() {
        cb_2 current = this.steps;
        if (!current.c()) {
            this.steps = bk_2.y(current);
        }
    }

    @Override
    protected final Object a(int what, Object arg) {
        switch (what - 1) {
            case 0:
                return Byte.valueOf(this.memoizedIsInitialized);
            case 1:
            default:
                // Any code outside the listed cases also lands here and overwrites the stored
                // byte: 0 for a null arg, 1 otherwise.
                this.memoizedIsInitialized = arg == null ? (byte) 0 : (byte) 1;
                return null;
            case 2:
                // RouteItem.class sits at position 2 and BonusAdapter.class at 4, matching the
                // element types RouteGuidanceBuilder adds to items and steps.
                // GuidanceModeVerifier.INSTANCE is at 7.
                Object[] objects = {"", "", RouteItem.class, "", BonusAdapter.class, "", "", GuidanceModeVerifier.INSTANCE, "", "", "", "", ""};
                RouteGuidance defaultInstance = DEFAULT_INSTANCE;
                return new dm_2(defaultInstance, "", objects);
            case 3:
                return new RouteGuidance();
            case 4:
                return new RouteGuidanceBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation under the class lock; the volatile field makes the
                // built be_2 visible to other threads.
                di_2 parser = PARSER;
                if (parser == null) {
                    synchronized (RouteGuidance.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new be_2(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
        }
    }
}
