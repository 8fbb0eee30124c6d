package com.google.android.libraries.navigation.internal.camera2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;

/**
 * Provides access to the map scale.
 */
public interface ScaleProvider {

    /**
     * Returns the scale for a point in the map.
     *
     * @param mapPos the position in map coordinates.
     */
    float getScaleAt(IntPoint mapPos);


    /**
     * The scale at the current camera position, without a map point.
     */
    float getScale();
}
