/*
 * Holds one time-stamped camera pose as mutable fields: point, time, speed, acceleration, bearing
 * and bearing rate.
 */
package com.google.android.libraries.navigation.internal.camera3;

import com.google.android.libraries.geo.mapcore.api.model.z_2;

/** Representation of a time parameterized camera position */
final class CameraPose {
    z_2 point = null;
    long time = 0L;
    float speed = 0.0F;
    float accel = 0.0F;
    float bearingRate = 0.0F;
    float bearing = 0.0F;

    public CameraPose() {
    }
}
