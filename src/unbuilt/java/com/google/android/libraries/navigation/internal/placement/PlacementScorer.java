/*
 * Rates a requested position and alignment for a callout against its PlacedLabel; the
 * implementations here return 0.0, 0.5, 1.0 or a sum capped at 1.0.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutId;

public interface PlacementScorer {
    float score(CalloutId calloutId, PlacedLabel placedLabel, IntPoint position, Alignment alignment);
}
