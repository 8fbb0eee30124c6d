/*
 * Holds flags, kind and scale ints, start and end z_2 values and a nested SegmentSettings. Static
 * setup builds DEFAULT_INSTANCE and registers it through bk_2.E. The dispatch method supplies new
 * instances, builders, the be_2 and a dm_2 description that includes ac_2.a and
 * WaypointTypeVerifier2. It also records the init state in memoizedInit.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;
import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.adb.ac_2;

public final class WaypointSettings extends bk_2 implements db_2 {
    public static final WaypointSettings DEFAULT_INSTANCE;
    private static volatile di_2 parser;
    public int flags;
    public z_2 start;
    public SegmentSettings ranges;
    /**
     * 2 marks the init state as not yet recorded, while kind and scale both start at 1 in every
     * instance, DEFAULT_INSTANCE included.
     */
    private byte memoizedInit = 2;
    public int kind = 1;
    public int scale = 1;
    /**
     * The chained assignment sets start and then end to the same z_2.b object, so start, declared
     * without a value of its own, gets it here.
     */
    public z_2 end = start = z_2.b;

    static {
        WaypointSettings WaypointSettings = new WaypointSettings();
        DEFAULT_INSTANCE = WaypointSettings;
        bk_2.E(WaypointSettings.class, WaypointSettings);
    }

    private WaypointSettings() {
    }

    // Protobuf-lite dispatch on the requested method kind.
    @Override
    protected final Object a(int i, Object obj) {
        // Subtracting one maps i: 1 returns memoizedInit, 3 a dm_2, 4 a new instance, 5 a builder,
        // 6 DEFAULT_INSTANCE and 7 the be_2. Any other i stores 0 when obj is null, else 1, and
        // returns null.
        int switchint = i - 1;
        if (switchint != 0) {
            if (switchint != 2) {
                if (switchint != 3) {
                    if (switchint != 4) {
                        if (switchint != 5) {
                            if (switchint != 6) {
                                this.memoizedInit = obj == null ? (byte) 0 : (byte) 1;
                                return null;
                            }
                            // The second read under the class lock keeps racing first callers from
                            // each installing a be_2.
                            di_2 parserVar = parser;
                            if (parserVar == null) {
                                synchronized (WaypointSettings.class) {
                                    parserVar = parser;
                                    if (parserVar == null) {
                                        parserVar = new be_2(DEFAULT_INSTANCE);
                                        parser = parserVar;
                                    }
                                }
                            }
                            return parserVar;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new WaypointSettingsBuilder();
                }
                return new WaypointSettings();
            }
            // ac_2.a and WaypointTypeVerifier2.INSTANCE are the non-string entries, at the third
            // and fifth positions; moving them changes what dm_2 receives at each position.
            Object[] objects = {"", "", ac_2.a, "", WaypointTypeVerifier2.INSTANCE, "", "", ""};
            return new dm_2(DEFAULT_INSTANCE, "", objects);
        }
        return this.memoizedInit;
    }
}
