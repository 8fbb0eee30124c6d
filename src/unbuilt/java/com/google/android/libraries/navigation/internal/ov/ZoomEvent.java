/*
 * Event that carries a float zoom level to zoom listeners; toString reports that level as a named
 * float value.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.navigation.internal.yg.DebugStrings;

public final class ZoomEvent {
    public final float zoomLevel;

    public ZoomEvent(float f) {
        this.zoomLevel = f;
    }

    @Override
    public final String toString() {
        return DebugStrings.describe(this).withFloat("zoomLevel", this.zoomLevel).toString();
    }
}
