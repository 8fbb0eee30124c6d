/*
 * Holds a waypoint id and type, around a default instance that is registered with bk_2 when the
 * class loads. The operation method returns that default, fresh instances, a TripWaypointBuilder,
 * a dm_2 whose arguments include WaypointTypeVerifier.INSTANCE, and a be_2 cached in PARSER. It
 * keeps no initialized byte, so operation 1 always answers 1 and operation 2 returns null.
 * TripRoute keeps instances of this class in its waypoints list.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.be_2;
import com.google.android.libraries.navigation.internal.ado.bk_2;
import com.google.android.libraries.navigation.internal.ado.db_2;
import com.google.android.libraries.navigation.internal.ado.di_2;
import com.google.android.libraries.navigation.internal.ado.dm_2;

public final class TripWaypoint extends bk_2 implements db_2 {
    public static final TripWaypoint DEFAULT_INSTANCE = new TripWaypoint();
    private static volatile di_2 PARSER;

    public int id;
    /**
     * Plain int rather than the enum; WaypointTypeVerifier, passed in the dm_2 arguments, accepts
     * only numbers that WaypointType.forNumber maps to a constant.
     */
    public int type;

    static {
        bk_2.E(TripWaypoint.class, DEFAULT_INSTANCE);
    }

    // Answers the generated-message operation selected by the operation number.
    @Override
    protected final Object a(int i, Object obj) {
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // Three arguments here, the last being the shared WaypointTypeVerifier.INSTANCE.
                return new dm_2(DEFAULT_INSTANCE, "", new Object[]{"", "", WaypointTypeVerifier.INSTANCE});
            case 3:
                return new TripWaypoint();
            case 4:
                return new TripWaypointBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                di_2 protoType = PARSER;
                if (protoType == null) {
                    synchronized (TripWaypoint.class) {
                        protoType = PARSER;
                        if (protoType == null) {
                            protoType = new be_2(DEFAULT_INSTANCE);
                            PARSER = protoType;
                        }
                    }
                }
                return protoType;
            default:
                break;
        }
        // Reached by operation 2 and by any number outside 1 to 7.
        return null;
    }

    private TripWaypoint() {
    }
}
