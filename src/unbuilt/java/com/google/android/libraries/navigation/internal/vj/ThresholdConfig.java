/*
 * Holds a static table of incident-type values, built once when the class loads. Instances carry
 * no state of their own.
 */
package com.google.android.libraries.navigation.internal.vj;

import com.google.android.libraries.navigation.internal.guidance2.IncidentType;
import com.google.android.libraries.navigation.internal.yi.ez_2;

public final class ThresholdConfig {
    // Value per incident type.
    static final ez_2 thresholds;

    public ThresholdConfig() {
    }

    static {
        IncidentType roadClosed = IncidentType.INCIDENT_ROAD_CLOSED;
        Integer sixty = 60;
        // Arguments alternate type then value: road closed 60, suspected closure 60, speed trap
        // 30. The same boxed sixty is reused for both closure types.
        thresholds = ez_2.m(roadClosed, sixty, IncidentType.INCIDENT_SUSPECTED_CLOSURE, sixty, IncidentType.INCIDENT_SPEED_TRAP, 30);
    }
}
