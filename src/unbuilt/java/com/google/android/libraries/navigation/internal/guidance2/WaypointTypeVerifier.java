/*
 * Single shared check that accepts an int only when WaypointType.forNumber returns non-null;
 * TripWaypoint passes its INSTANCE among its dm_2 arguments.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class WaypointTypeVerifier implements bq_2 {
    static final bq_2 INSTANCE = new WaypointTypeVerifier();

    private WaypointTypeVerifier() {
    }

    @Override
    public final boolean a(int i) {
        return WaypointType.forNumber(i) != null;
    }
}
