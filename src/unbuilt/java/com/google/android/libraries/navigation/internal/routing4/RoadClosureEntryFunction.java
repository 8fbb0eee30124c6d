/*
 * Turns one SpeedLimitOptions into an immutable (IncidentType, threshold) map entry; Extras builds
 * closureQueue's per-type limits from these entries.
 */
package com.google.android.libraries.navigation.internal.routing4;

import com.google.android.libraries.navigation.internal.base.Function;
import com.google.android.libraries.navigation.internal.messages2.SpeedLimitOptions;
import com.google.android.libraries.navigation.internal.guidance2.IncidentType;

import java.util.AbstractMap;

public final class RoadClosureEntryFunction implements Function {
    @Override
    public final Object apply(Object option) {
        SpeedLimitOptions value = (SpeedLimitOptions) option;
        IncidentType type = IncidentType.forNumber(value.type);
        // An unrecognised type number maps to INCIDENT_ROAD_CLOSED, so distinct unknown numbers
        // share one key.
        IncidentType finalType = (type != null) ? type : IncidentType.INCIDENT_ROAD_CLOSED;
        return new AbstractMap.SimpleImmutableEntry<>(finalType, Integer.valueOf(value.threshold));
    }
}
