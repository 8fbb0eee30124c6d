/*
 * Placement filter that decides whether a callout label may be placed. It takes the label's
 * position and passes it, with the callout id, the scorer given at construction and the
 * constraints, to the static PlacementScoring.placeCallout. That call's result is the filter's
 * answer.
 */
package com.google.android.libraries.navigation.internal.routing5;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.placement.PlacedLabel;
import com.google.android.libraries.navigation.internal.placement.PlacementConstraints;
import com.google.android.libraries.navigation.internal.placement.PlacementFilter;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;
import com.google.android.libraries.navigation.internal.placement.PlacementScoring;
import com.google.android.libraries.navigation.internal.base.Preconditions;

public final class RouteValidator implements PlacementFilter {
    /**
     * Scorer passed unchanged to every placeCallout call.
     */
    private final PlacementScorer config;
    private final PlacementScoring validator = new PlacementScoring();

    public RouteValidator(PlacementScorer placementScorer) {
        this.config = placementScorer;
    }

    @Override // com.google.android.libraries.navigation.internal.placement.PlacementFilter
    public final boolean accepts(CalloutId calloutId, PlacedLabel placedLabel, PlacementConstraints placementConstraints) {
        IntPoint position = placedLabel.getPosition();
        // The position must be non-null before scoring; the check runs before placeCallout is
        // reached.
        Preconditions.checkNotNull(position);
        return PlacementScoring.placeCallout(calloutId, placedLabel, this.config, position, placementConstraints);
    }
}
