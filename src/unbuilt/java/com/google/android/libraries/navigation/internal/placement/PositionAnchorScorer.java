/*
 * Returns 1.0 only when the requested position equals the label's stored position and the
 * requested anchor equals its anchor; otherwise it returns 0.0.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutId;

public final class PositionAnchorScorer implements PlacementScorer {
    @Override
    public final float score(CalloutId calloutId, PlacedLabel placedLabel, IntPoint requestPos, Alignment requestAnchor) {
        IntPoint requestAnchorPoint = requestPos;
        // Null when the label has no position, which makes the position comparison false under the
        // equals contract.
        IntPoint storedAnchor = placedLabel.getPosition();
        boolean anchorMatch = requestAnchorPoint.equals(storedAnchor);
        Alignment anchorMatchResult = requestAnchor;
        Alignment brakeAnchor = placedLabel.anchor;
        boolean anchorCheck = anchorMatchResult.equals(brakeAnchor);
        
        float score0 = anchorMatch ? 1.0F : 0.0F;
        float score1 = anchorCheck ? 1.0F : 0.0F;
        
        // Both partial scores must be nonzero; for example, the same position with a different
        // anchor gives 0.0.
        if ((score0) != 0.0F && (score1) != 0.0F) {
            return 1.0F;
        }
        return 0.0F;
    }
}
