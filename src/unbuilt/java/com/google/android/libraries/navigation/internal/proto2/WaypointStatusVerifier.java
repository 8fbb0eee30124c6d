/*
 * Singleton EnumVerifier that accepts an int exactly when WaypointStatus.fromNumber returns a
 * value other than 0.
 */
package com.google.android.libraries.navigation.internal.proto2;

import com.google.android.libraries.navigation.internal.protobuf.EnumVerifier;

final class WaypointStatusVerifier implements EnumVerifier {
    /**
     * Shared instance referenced from the message info of Waypoint2; the private constructor stops
     * others from being made.
     */
    static final EnumVerifier INSTANCE = new WaypointStatusVerifier();

    private WaypointStatusVerifier() {
    }

    @Override // com.google.android.libraries.navigation.internal.protobuf.EnumVerifier
    public final boolean isInRange(int i) {
        return WaypointStatus.fromNumber(i) != 0;
    }
}
