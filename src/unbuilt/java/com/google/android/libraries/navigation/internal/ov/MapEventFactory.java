/*
 * Builds a map event that carries the given payload, as an ObjectMapEvent.
 */
package com.google.android.libraries.navigation.internal.ov;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;

public final class MapEventFactory {
    public static MapEvent create(int type, IntPoint worldProjPoint, Object payload) {
        return new ObjectMapEvent(worldProjPoint, payload);
    }
}
