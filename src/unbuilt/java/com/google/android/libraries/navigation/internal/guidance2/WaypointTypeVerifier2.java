/*
 * Accepts an int when WaypointType.fromNumber returns anything but 0, through one shared INSTANCE
 * because the constructor is private.
 */
package com.google.android.libraries.navigation.internal.guidance2;

import com.google.android.libraries.navigation.internal.ado.bq_2;

final class WaypointTypeVerifier2 implements bq_2 {
    static final bq_2 INSTANCE = new WaypointTypeVerifier2();

    private WaypointTypeVerifier2() {
    }

    @Override
    public final boolean a(int i) {
        return WaypointType.fromNumber(i) != 0;
    }
}
