/*
 * Copies the target coordinates, bearing, tilt, zoom and lens offset of a position builder into
 * the flat camera value fields, so two frames can be subtracted field by field.
 */
package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.camera.CameraPositionBuilder;
import com.google.android.libraries.navigation.internal.camera.CameraValues;
import com.google.android.libraries.navigation.internal.camera.Lens;

final class CameraStateSnapshot extends CameraValues {
    public CameraStateSnapshot() {}

    /**
     * The builder's target must be set or the checks throw; its lens must also be non-null.
     */
    public final void readFrom(CameraPositionBuilder update) {
        IntPoint target = update.target;
        Preconditions.checkNotNull(target);
        targetX = target.x;
        IntPoint target2 = update.target;
        Preconditions.checkNotNull(target2);
        targetY = target2.y;
        bearing = update.bearing;
        tilt = update.tilt;
        zoom = update.zoom;
        Lens lens = update.lens;
        lensX = lens.offsetX;
        lensY = lens.offsetY;
    }
}
