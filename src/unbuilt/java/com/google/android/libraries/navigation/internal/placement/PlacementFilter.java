/*
 * Decides whether a callout is shown; on true, the refresher applies the position and anchor left
 * in the constraints.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.od.CalloutId;

public interface PlacementFilter {
    boolean accepts(CalloutId calloutId, PlacedLabel placedLabel, PlacementConstraints placementConstraints);
}
