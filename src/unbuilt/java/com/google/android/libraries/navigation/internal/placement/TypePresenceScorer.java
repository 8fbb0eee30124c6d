/*
 * Returns 1.0 when the CandidateIndex already holds at least one placement of the type given at
 * construction, and 0.0 otherwise; the callout id, position and alignment are ignored.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutId;

import java.util.Map;

public final class TypePresenceScorer implements PlacementScorer {
    private final DecorationType type;

    public TypePresenceScorer(DecorationType type) {
        this.type = type;
    }

    @Override
    public final float score(CalloutId calloutId, PlacedLabel placedLabel, IntPoint position, Alignment alignment) {
        CandidateIndex scorer = placedLabel.layout;
        float score = 0.0f;
        
        Map typeCount = scorer.countsByType;
        // A missing key and a count of zero both give 0.0; because the index is cleared on each
        // camera pass, only placements added since the last clear count.
        if (typeCount.containsKey(this.type)) {
            Integer count = (Integer) typeCount.get(this.type);
            int countValue = count;
            if (countValue > 0) {
                score = 1.0f;
            }
        }
        
        return score;
    }
}
