/*
 * Decides where a callout sits relative to its anchor path by scoring candidate point and corner
 * pairs with a chain of placement scorers built once in the constructor. accepts() first keeps the
 * current position and corner, then tries the other corners at that position, and finally searches
 * path samples from AnchorIterator. A candidate is committed through tryCandidate, which registers
 * its screen bounds and stores the zoom level that later gates the first two stages. In this class
 * the anchor's flipped flag is read only while the chain is built.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.camera.CameraPositionValue;
import com.google.android.libraries.navigation.internal.geometry.Rect2;
import com.google.android.libraries.navigation.internal.od.CalloutBounds;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.od.CalloutScreenBounds;
import com.google.android.libraries.navigation.internal.placement.AnchorMatchScorer;
import com.google.android.libraries.navigation.internal.placement.CandidateIndex;
import com.google.android.libraries.navigation.internal.placement.OverlapSumScorer;
import com.google.android.libraries.navigation.internal.placement.PathFinderBuilder;
import com.google.android.libraries.navigation.internal.placement.PlacedLabel;
import com.google.android.libraries.navigation.internal.placement.PlacementConstraints;
import com.google.android.libraries.navigation.internal.placement.PlacementFilter;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;
import com.google.android.libraries.navigation.internal.placement.PositionAnchorScorer;
import com.google.android.libraries.navigation.internal.placement.ProximityScorer;
import com.google.android.libraries.navigation.internal.placement.RouteContainmentScorer;
import com.google.android.libraries.navigation.internal.placement.RouteSegmentScorer;
import com.google.android.libraries.navigation.internal.placement.ScreenBoundsScorer;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.viewport.Viewport;
import com.google.android.libraries.navigation.internal.yg.as_2;
import com.google.android.libraries.navigation.internal.yi.er_2;
import com.google.android.libraries.navigation.internal.yi.lr_2;

import java.util.List;

public final class CalloutPlacer implements PlacementFilter {
    private final CalloutAnchor anchor;
    private final PlacementScorer chain;
    private final float[] buffer = new float[8];
    private final boolean preferFlip;

    /**
     * Scorers are added in a fixed order, with route containment and route segment given
     * thresholds 0.5 and 0.99 and two tie-breakers after them; the resulting chain stays the same
     * for this placer's lifetime.
     */
    public CalloutPlacer(boolean preferFlip, CalloutAnchor calloutAnchor, List list, BoundsOverlapScorer boundsOverlapScorer, Scorer scorer) {
        this.preferFlip = preferFlip;
        this.anchor = calloutAnchor;
        RouteSegmentScorer routeSegmentScorer = new RouteSegmentScorer(calloutAnchor.location, list, 10.0f, 0.3f);
        PathFinderBuilder pathFinderBuilder = new PathFinderBuilder();
        pathFinderBuilder.add(new ScreenBoundsScorer());
        pathFinderBuilder.add(new ProximityScorer());
        pathFinderBuilder.add(new OverlapSumScorer());
        pathFinderBuilder.add(boundsOverlapScorer);
        pathFinderBuilder.addWithThreshold(0, new RouteContainmentScorer(), 0.5f);
        pathFinderBuilder.addWithThreshold(85, routeSegmentScorer, 0.99f);
        pathFinderBuilder.add(scorer);
        pathFinderBuilder.addTieBreaker(10, new PositionAnchorScorer());
        pathFinderBuilder.addTieBreaker(5, new AnchorMatchScorer());
        // A flipped anchor gets the generic overlap scorer with a 0.5 threshold; because the chain
        // is built here, flipping the anchor later does not change it.
        if (calloutAnchor.flipped) {
            pathFinderBuilder.addWithThreshold(10, new com.google.android.libraries.navigation.internal.placement.OverlapScorer(), 0.5f);
        } else {
            pathFinderBuilder.add(new com.google.android.libraries.navigation.internal.placement.OverlapScorer());
        }
        this.chain = pathFinderBuilder.build();
    }

    /**
     * Passes preferFlip true, the list lr_2.a and Scorer.DEFAULT, so each committed placement also
     * adds the anchor location to the layout's extras.
     */
    public static CalloutPlacer create(CalloutAnchor calloutAnchor, BoundsOverlapScorer boundsOverlapScorer) {
        int i = er_2.d;
        return new CalloutPlacer(true, calloutAnchor, lr_2.a, boundsOverlapScorer, Scorer.DEFAULT);
    }

    /**
     * Commits a candidate only when the point projects through the viewport and bounds can be
     * computed; otherwise nothing is changed. On success the bounds rectangle goes into the layout
     * index under the label's type, the position and corner go into the constraints, and the
     * camera zoom is saved for isZoomShifted.
     */
    private final boolean tryCandidate(PlacedLabel placedLabel, CalloutId calloutId, IntPoint intPoint, Alignment alignment, PlacementConstraints placementConstraints) {
        if (!CameraProjection.project(placedLabel.viewport, intPoint, this.buffer)) {
            return false;
        }
        CalloutBounds bounds = placedLabel.stateSnapshot.computeBounds(placedLabel.viewport, calloutId, intPoint, alignment);
        if (bounds == null) {
            return false;
        }
        CandidateIndex candidateIndex = placedLabel.layout;
        int i = placedLabel.type;
        // The cast assumes computeBounds returned a CalloutScreenBounds; any other subtype would
        // throw ClassCastException here.
        CalloutScreenBounds calloutScreenBounds = (CalloutScreenBounds) bounds;
        candidateIndex.add(i, new Rect2(calloutScreenBounds.left, calloutScreenBounds.top, calloutScreenBounds.right, calloutScreenBounds.bottom));
        if (this.preferFlip) {
            CandidateIndex candidateIndex2 = placedLabel.layout;
            CalloutAnchor calloutAnchor = this.anchor;
            candidateIndex2.extras.add(calloutAnchor.location);
        }
        placementConstraints.setPosition(intPoint);
        placementConstraints.anchor = alignment;
        this.anchor.lastZoomLevel = ((CameraPositionValue) placedLabel.screenGeometry.getCameraPosition()).zoom;
        return true;
    }

    /**
     * True when the view has zoomed out by two or more levels since the last commit: saved 15 with
     * current 13 gives true, current 14 or 16 gives false, and no saved zoom gives false.
     */
    private final boolean isZoomShifted(Viewport viewport) {
        Float f = this.anchor.lastZoomLevel;
        return f != null && f.floatValue() - ((CameraPositionValue) viewport.getCameraPosition()).zoom >= 2.0f;
    }

    @Override
    public final boolean accepts(CalloutId calloutId, PlacedLabel placedLabel, PlacementConstraints placementConstraints) {
        // First try the current position and corner.
        if (!isZoomShifted(placedLabel.screenGeometry)) {
            IntPoint position2 = placedLabel.getPosition();
            Alignment alignment = placedLabel.anchor;
            // Keeps the existing placement only if it still scores above 0.8 and can be committed;
            // a null position skips this stage.
            if (position2 != null && this.chain.score(calloutId, placedLabel, position2, alignment) > 0.8f && tryCandidate(placedLabel, calloutId, position2, alignment, placementConstraints)) {
                return true;
            }
        }
        // Then the current position with the best other corner.
        if (!isZoomShifted(placedLabel.screenGeometry)) {
            IntPoint position3 = placedLabel.getPosition();
            if (position3 != null) {
                Alignment alignment2 = placedLabel.anchor;
                List style = placedLabel.style;
                int size = style.size();
                float bestScore = 0.0f;
                // Scores each style corner except the current one; the strict comparison keeps the
                // first corner reaching the top score, and if none scores above zero alignment2
                // stays the current anchor and the 0.8 test fails.
                for (int i = 0; i < size; i++) {
                    Alignment alignment3 = (Alignment) style.get(i);
                    if (alignment3 != placedLabel.anchor) {
                        float score = this.chain.score(calloutId, placedLabel, position3, alignment3);
                        if (score > bestScore) {
                            alignment2 = alignment3;
                        }
                        if (score > bestScore) {
                            bestScore = score;
                        }
                    }
                }
                if (bestScore > 0.8f && tryCandidate(placedLabel, calloutId, position3, alignment2, placementConstraints)) {
                    return true;
                }
            }
        }
        // Finally search points sampled along the anchor path.
        IntPoint position4 = placedLabel.getPosition();
        Alignment alignment4 = placedLabel.anchor;
        // This stage runs even after a zoom-out; the search starts at the current corner and
        // cycles through the label's style list.
        AnchorIterator anchorIterator = new AnchorIterator(placedLabel.viewport, this.anchor.location, alignment4, placedLabel.style);
        float bestAnchorScore = 0.0f;
        while (true) {
            if (!anchorIterator.hasNext()) {
                // Fallback once the candidates run out: the best positive score is tried even
                // below 0.8, and if no candidate scored above zero the callout is rejected.
                if (bestAnchorScore > 0.0f) {
                    as_2.q(position4);
                    if (tryCandidate(placedLabel, calloutId, position4, alignment4, placementConstraints)) {
                        break;
                    }
                }
                return false;
            }
            AnchorCandidate anchorCandidate = anchorIterator.next();
            float anchorScore = this.chain.score(calloutId, placedLabel, anchorCandidate.point, anchorCandidate.corner);
            if (!(anchorScore > bestAnchorScore)) {
                continue;
            }
            position4 = anchorCandidate.point;
            alignment4 = anchorCandidate.corner;
            // The first candidate scoring above 0.8 decides the outcome, committing it or
            // returning false without checking later ones; lower improving scores only replace the
            // remembered best.
            if (!(anchorScore > 0.8f)) {
                bestAnchorScore = anchorScore;
                continue;
            }
            if (tryCandidate(placedLabel, calloutId, position4, alignment4, placementConstraints)) {
                break;
            }
            return false;
        }
        return true;
    }
}
