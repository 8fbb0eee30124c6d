/*
 * Places one label near a fixed anchor point by exhaustive search. The constructor combines
 * several scorers into one through PathFinderBuilder and samples candidate positions around the
 * anchor. accepts first reserves a padded square at the anchor's screen point. It then scores
 * every candidate with every alignment in the label's style and keeps the best positive score.
 * Finally it computes that placement's screen bounds, places them in the layout and writes the
 * position and alignment into the constraints.
 */
package com.google.android.libraries.navigation.internal.pathing;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.geometry.Rect2;
import com.google.android.libraries.navigation.internal.od.CalloutBounds;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.od.CalloutScreenBounds;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.placement.OverlapScorer;
import com.google.android.libraries.navigation.internal.placement.OverlapSumScorer;
import com.google.android.libraries.navigation.internal.placement.PathFinderBuilder;
import com.google.android.libraries.navigation.internal.placement.PlacedLabel;
import com.google.android.libraries.navigation.internal.placement.PlacementConstraints;
import com.google.android.libraries.navigation.internal.placement.PlacementFilter;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;
import com.google.android.libraries.navigation.internal.placement.PositionAnchorScorer;
import com.google.android.libraries.navigation.internal.placement.RouteSegmentScorer;
import com.google.android.libraries.navigation.internal.route.BadgeConfig;
import com.google.android.libraries.navigation.internal.ob.PathSampler;

import java.util.List;

public final class LabelPlacer implements PlacementFilter {
    private final IntPoint anchor;
    private final ImmutableList candidates;
    /**
     * offset and scratch are reused on every accepts call, so one instance must not run accepts
     * concurrently.
     */
    private final FloatPoint offset = new FloatPoint();
    private final float padding;
    private final PlacementScorer scorer;
    private final float[] scratch = new float[8];

    public LabelPlacer(BadgeConfig badgeConfig, IntPoint intPoint, float f) {
        OverlapSumScorer overlapSumScorer = new OverlapSumScorer();
        CornerScorer cornerScorer = new CornerScorer(intPoint);
        OverlapScorer overlapScorer = new OverlapScorer();
        PositionAnchorScorer positionAnchorScorer = new PositionAnchorScorer();
        // The route scorer gets the badge center both as its point and as its one-element path,
        // with both float arguments set to zero.
        RouteSegmentScorer routeSegmentScorer = new RouteSegmentScorer(badgeConfig.center, ImmutableList.of(badgeConfig.center), 0.0f, 0.0f);
        // subList(1, 17) below drops the first sample and keeps the next 16, so generateCandidates
        // must return at least 17 points for that range to be valid.
        ImmutableList<IntPoint> generateCandidates = PathSampler.generateCandidates(intPoint, 16, f);
        PathFinderBuilder pathFinderBuilder = new PathFinderBuilder();
        // The overlap sum scorer is the base; the overlap scorer gets weight 0.15 and the corner
        // scorer 0.5, with route and anchor scorers added. build() yields the single scorer used
        // in accepts.
        pathFinderBuilder.setBaseScorer(overlapSumScorer);
        pathFinderBuilder.addScorer(0, overlapScorer, 0.15f);
        pathFinderBuilder.addScorer(100, cornerScorer, 0.5f);
        pathFinderBuilder.addRouteScorer(100, routeSegmentScorer);
        pathFinderBuilder.addAnchorScorer(1, positionAnchorScorer);
        this.scorer = pathFinderBuilder.build();
        this.anchor = intPoint;
        // Padding is fixed at 13 regardless of the constructor's float argument, which goes only
        // to generateCandidates.
        this.padding = 13.0f;
        this.candidates = generateCandidates.subList(1, 17);
    }

    @Override // com.google.android.libraries.navigation.internal.placement.PlacementFilter
    public final boolean accepts(CalloutId calloutId, PlacedLabel placedLabel, PlacementConstraints placementConstraints) {
        // Reserve the area around the projected anchor point.
        if (CameraProjection.projectToPoint(placedLabel.viewport, this.anchor, this.offset, this.scratch)) {
            // Example: an anchor projected to (200, 300) reserves the square from (187, 287) to
            // (213, 313). The square stays placed even when accepts later returns false.
            FloatPoint floatPoint = this.offset;
            float f2 = this.padding;
            float f3 = floatPoint.x;
            float f4 = floatPoint.y;
            placedLabel.layout.place(placedLabel.type, new Rect2(f3 - f2, f4 - f2, f3 + f2, f4 + f2));
        }
        IntPoint intPoint = null;
        List alignments = placedLabel.style;
        // The best score starts at 0 and only a strictly greater score replaces it. Ties therefore
        // keep the earliest candidate and, within it, the earliest alignment. A label whose style
        // is empty, or whose scores are all at most 0, is rejected.
        float f5 = 0.0f;
        ImmutableList immutableList = this.candidates;
        int size = immutableList.size();
        Alignment alignment = null;
        int i = 0;
        while (i < size) {
            IntPoint intPoint2 = (IntPoint) immutableList.get(i);
            int length = alignments.size();
            int i2 = 0;
            while (i2 < length) {
                Alignment alignment2 = (Alignment) alignments.get(i2);
                float f7 = this.scorer.score(calloutId, placedLabel, intPoint2, alignment2);
                if (f7 > f5) {
                    alignment = alignment2;
                    intPoint = intPoint2;
                    f5 = f7;
                }
                i2++;
            }
            i++;
        }
        if (f5 <= 0.0f || intPoint == null || alignment == null) {
            return false;
        }
        // Bounds are computed only for the winning point and alignment; null bounds reject the
        // label after the anchor square has already been reserved.
        CalloutBounds computeBounds = placedLabel.stateSnapshot.computeBounds(placedLabel.viewport, calloutId, intPoint, alignment);
        if (computeBounds == null) {
            return false;
        }
        // The bounds are cast to CalloutScreenBounds to read their edges, so computeBounds must
        // return that subtype here or a ClassCastException follows.
        Rect2 rect2 = new Rect2(((CalloutScreenBounds) computeBounds).left, ((CalloutScreenBounds) computeBounds).top, ((CalloutScreenBounds) computeBounds).right, ((CalloutScreenBounds) computeBounds).bottom);
        placedLabel.layout.place(placedLabel.type, rect2);
        // The constraints receive the chosen point and alignment only on success; every false
        // return leaves them unchanged.
        placementConstraints.setPosition(intPoint);
        placementConstraints.anchor = alignment;
        return true;
    }
}
