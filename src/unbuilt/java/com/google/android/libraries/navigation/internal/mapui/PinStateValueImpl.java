/*
 * Concrete final subclass that PinStateBuilder.build instantiates; it adds no state or behaviour,
 * so every check and value method comes from PinStateValue.
 */
package com.google.android.libraries.navigation.internal.mapui;

import com.google.android.libraries.geo.mapcore.api.model.MapPoint;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;

final class PinStateValueImpl extends PinStateValue {
    public PinStateValueImpl(MapPoint position, PinType pinType, long fprint, Lookup mid, int ordinal, boolean anchorAtBottom, int drawOrder, Integer iconNamedStyleId, Integer layoutNamedStyleId, ImmutableList indoorLevelReferences, int imprecisionCircleInMeters, Integer imprecisionCircleNamedStyleId, Lookup annotationTarget) {
        // Passes all thirteen arguments through unchanged; the null and zero checks in the
        // superclass constructor apply.
        super(position, pinType, fprint, mid, ordinal, anchorAtBottom, drawOrder, iconNamedStyleId, layoutNamedStyleId, indoorLevelReferences, imprecisionCircleInMeters, imprecisionCircleNamedStyleId, annotationTarget);
    }
}
