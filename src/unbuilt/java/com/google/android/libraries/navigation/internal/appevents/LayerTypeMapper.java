/*
 * Maps MapLayer constants to LayerType values, offering the mapping both as a static method and
 * through the Function3 apply hook.
 */
package com.google.android.libraries.navigation.internal.appevents;

import com.google.android.libraries.navigation.internal.common.Function3;
import com.google.android.libraries.navigation.internal.layers.MapLayer;
import com.google.android.libraries.navigation.internal.layertypes.LayerType;

class LayerTypeMapper implements Function3 {
    public LayerTypeMapper() {}

    public static final LayerType toLayerType(MapLayer mapLayer) {
        // Layers without a matching type map to UNKNOWN_MAP_LAYER_TYPE.
        switch (mapLayer.ordinal()) {
            case 0:
                return LayerType.TRAFFIC;
            case 1:
                return LayerType.BIKE;
            case 2:
                return LayerType.TRANSIT;
            case 3:
                return LayerType.SATELLITE;
            case 4:
                return LayerType.TERRAIN;
            case 5:
                return LayerType.UNKNOWN_MAP_LAYER_TYPE;
            case 6:
                return LayerType.STREET_VIEW;
            case 7:
                return LayerType.THREE_DIMENSIONAL;
            case 8:
                return LayerType.UNKNOWN_MAP_LAYER_TYPE;
            case 9:
                return LayerType.AIR_QUALITY;
            case 10:
                return LayerType.WILDFIRES;
            case 11:
                return LayerType.UNKNOWN_MAP_LAYER_TYPE;
            default:
                throw new IllegalArgumentException("unknown enum value: ".concat(String.valueOf(mapLayer)));
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Any argument that is not a MapLayer fails the cast with ClassCastException.
        return toLayerType((MapLayer) obj);
    }
}
