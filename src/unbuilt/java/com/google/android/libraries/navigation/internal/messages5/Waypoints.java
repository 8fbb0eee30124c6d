/*
 * Holds three bs_2 fields and an extras list, and serves the operation-code method with a constant
 * 1 for op 1, fresh instances, a WaypointsBuilder, the default instance and a lazily built parser.
 * Op 3's schema values name Timing as their only class, and Journey keeps a Waypoints in its
 * destination field.
 */
package com.google.android.libraries.navigation.internal.messages5;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.bl_2;
import com.google.android.libraries.navigation.internal.ado.bs_2;
import com.google.android.libraries.navigation.internal.ado.cb_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dl_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class Waypoints extends bk_2 implements db_2 {
    private static volatile di_2 parser;
    public static final Waypoints defaultInstance;
    public bs_2 first;
    public bs_2 second;
    public bs_2 third;
    public cb_2 extras;

    private Waypoints() {
        bl_2 empty = bl_2.a;
        // first, second and third all start as the same bl_2.a object in every instance, the
        // default one included.
        this.first = empty;
        this.second = empty;
        this.third = empty;
        dl_2 emptyList = dl_2.a;
        // extras likewise begins as the shared dl_2.a object.
        this.extras = emptyList;
    }

    // Runtime hook: returns the init flag, schema info, new instances, the builder or the parser by operation.
    @Override
    protected final Object a(int op, Object arg) {
        int caseIndex = op - 1;
        if (caseIndex != 0) {
            if (caseIndex != 2) {
                if (caseIndex != 3) {
                    if (caseIndex != 4) {
                        if (caseIndex != 5) {
                            if (caseIndex != 6) {
                                // Unmatched ops, op 2 included, return null without side effects.
                                return null;
                            }
                            // The locked re-check after the volatile read keeps concurrent first
                            // calls from creating two be_2 objects.
                            di_2 parser = Waypoints.parser;
                            if (parser == null) {
                                synchronized (Waypoints.class) {
                                    parser = Waypoints.parser;
                                    if (parser == null) {
                                        parser = new be_2(Waypoints.defaultInstance);
                                        Waypoints.parser = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return Waypoints.defaultInstance;
                    }
                    WaypointsBuilder builder = new WaypointsBuilder();
                    return builder;
                }
                Waypoints waypoints = new Waypoints();
                return waypoints;
            }
            // Timing.class is the only non-string value among the five entries.
            Object[] objects = new Object[]{"", "", "", "", Timing.class};
            Waypoints defaultInstance = Waypoints.defaultInstance;
            return new dm_2(defaultInstance,
                    "", objects);
        }
        return Byte.valueOf((byte) 1);
    }

    static {
        // The default instance is made once here and reused by op 6 and by the parser.
        Waypoints waypoints = new Waypoints();
        defaultInstance = waypoints;
        bk_2.E(Waypoints.class, defaultInstance);
    }
}
