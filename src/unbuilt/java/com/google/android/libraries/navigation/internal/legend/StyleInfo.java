/*
 * Holds a label handle together with a scale taken from the precision of a route alert's guidance
 * style. Only an alert whose severityValue is 31 has its payload read as Guidance; any other alert
 * uses Guidance.DEFAULT_INSTANCE, and a null style uses Measurement.defaultInstance.
 */
package com.google.android.libraries.navigation.internal.legend;

import com.google.android.libraries.navigation.internal.guidance2.Guidance;
import com.google.android.libraries.navigation.internal.guidance2.Measurement;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.label.LabelHandle;

public final class StyleInfo {
    public final double scale;
    public final LabelHandle source;

    public StyleInfo(RouteAlert route, LabelHandle label) {
        this.source = label;
        Guidance guidance = (route.severityValue == 31 ? (Guidance) route.payload : Guidance.DEFAULT_INSTANCE);
        Measurement measurement = (guidance.style == null ? Measurement.defaultInstance : guidance.style);
        scale = measurement.precision;
    }
}
