/*
 * Decides whether a placed label is accepted for a callout by running it through a placement
 * scorer pipeline. The pipeline is built once in the constructor and shared by every accepts call.
 * accepts passes the callout, the label, the pipeline, the label's draw position and the
 * constraints to PlacementMatcher.matches and returns its verdict.
 */
package com.google.android.libraries.navigation.internal.routing2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.placement.OverlapScorer;
import com.google.android.libraries.navigation.internal.placement.OverlapSumScorer;
import com.google.android.libraries.navigation.internal.placement.PathFinderBuilder;
import com.google.android.libraries.navigation.internal.placement.PlacedLabel;
import com.google.android.libraries.navigation.internal.placement.PlacementConstraints;
import com.google.android.libraries.navigation.internal.placement.PlacementFilter;
import com.google.android.libraries.navigation.internal.placement.PlacementMatcher;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;
import com.google.android.libraries.navigation.internal.placement.ProximityScorer;

final class FeatureFilter implements PlacementFilter {
  private final PlacementScorer pipeline;
  private final PlacementMatcher matcher = new PlacementMatcher();

  public FeatureFilter() {
    // Scorers are added in a fixed order: proximity, then overlap sum, then overlap.
    PathFinderBuilder builder = new PathFinderBuilder();
    builder.add(new ProximityScorer());
    builder.add(new OverlapSumScorer());
    builder.add(new OverlapScorer());
    pipeline = builder.build();
  }

  @Override
  public final boolean accepts(
      CalloutId calloutId, PlacedLabel label, PlacementConstraints placementConstraints) {
    // The label must already have a draw position; checkNotNull rejects a null one before any
    // matching is done.
    IntPoint labelDrawPosition = Preconditions.checkNotNull(label.getDrawPosition());
    return PlacementMatcher.matches(
        calloutId, label, pipeline, labelDrawPosition, placementConstraints);
  }
}
