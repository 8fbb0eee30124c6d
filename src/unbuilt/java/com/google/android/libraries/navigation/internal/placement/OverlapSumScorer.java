/*
 * Sums how much the candidate's rectangle overlaps each rect already in the CandidateIndex, capped
 * at 1.0, and returns 0.5 when OverlapChecker rejects the candidate.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.geometry.Rect2;

import java.util.Iterator;
import java.util.List;

public final class OverlapSumScorer implements PlacementScorer {
    private final RectOverlapCalculator geometry;

    private final Rect2 rectBuffer;

    public OverlapSumScorer() {
        this.geometry = new RectOverlapCalculator();
        this.rectBuffer = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    }

    @Override
    public final float score(CalloutId calloutId, PlacedLabel placedLabel, IntPoint position, Alignment alignment) {
        // rectBuffer is passed to the check and then used as the candidate's rect in every overlap
        // below; it is scratch space that each call reuses.
        boolean valid = OverlapChecker.check(placedLabel, calloutId, position, alignment, this.rectBuffer);
        
        float score;
        if (valid) {
            score = 0.0f;
            CandidateIndex candidateIndex = placedLabel.layout;
            List rects = candidateIndex.rectsView;
            Iterator iterator = rects.iterator();
            while (iterator.hasNext()) {
                Rect2 rect = (Rect2) iterator.next();
                float overlapArea = RectOverlapCalculator.overlapArea(this.rectBuffer, rect);
                score += overlapArea;
            }
            // For example, overlaps of 0.3 and 0.9 sum to 1.2 and yield 1.0; an empty index yields
            // 0.0.
            score = Math.min(score, 1.0f);
        } else {
            score = 0.5f;
        }
        
        return score;
    }
}
