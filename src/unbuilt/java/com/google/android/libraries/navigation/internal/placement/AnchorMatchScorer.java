/*
 * Scores a candidate 1.0 when the requested anchor equals the anchor stored on the PlacedLabel and
 * 0.0 otherwise; the callout id and requested position do not affect the result.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutId;

public final class AnchorMatchScorer implements PlacementScorer {
    @Override
    public final float score(CalloutId calloutId, PlacedLabel placedLabel, IntPoint requestPos, Alignment requestAnchor) {
        float result;
        if (requestAnchor.equals(placedLabel.anchor)) {
            result = 1.0f;
        } else {
            result = 0.0f;
        }
        return result;
    }
}
