/*
 * Scores a candidate from OverlapChecker's rectangle, the screen bounds and the viewport's cached
 * rects. The value is capped at 1.0, and 0.5 is returned when there is no viewport state or the
 * check fails.
 */
package com.google.android.libraries.navigation.internal.placement;

import android.graphics.Rect;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.camera2.ViewportState;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.geometry.Rect2;

import java.util.List;

public final class OverlapScorer implements PlacementScorer {
    private final RectOverlapCalculator geometry = new RectOverlapCalculator();

    /**
     * Scratch rects are reused on every call, so one instance must not score on two threads at
     * once.
     */
    private final Rect2 labelRect = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);

    private final Rect2 overlapRect = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);

    @Override
    public final float score(CalloutId calloutId, PlacedLabel placedLabel, IntPoint requestPos, Alignment requestAnchor) {
        CameraState viewport = placedLabel.viewport;
        ViewportState screenGeometry = viewport.viewportState;
        
        if (screenGeometry != null && OverlapChecker.check(placedLabel, calloutId, requestPos, requestAnchor, overlapRect)) {
            Rect bounds = screenGeometry.getCachedBounds();
            labelRect.set(
                bounds.left,
                bounds.top,
                bounds.right,
                bounds.bottom
            );

            // Starts at 1.0 minus the overlapArea of the check rect with the screen bounds, then
            // adds the overlapArea with each cached rect. For example, 0.4 from the bounds plus
            // cached values 0.3 and 0.5 gives 0.6 + 0.8 = 1.4, reported as 1.0.
            float totalOverlap = 1.0f - RectOverlapCalculator.overlapArea(labelRect, overlapRect);

            List segments = screenGeometry.getCachedList();
            int size = segments.size();
            for (int i = 0; i < size; i++) {
                totalOverlap += RectOverlapCalculator.overlapArea((Rect2) segments.get(i), overlapRect);
            }

            return Math.min(totalOverlap, 1.0f);
        }

        return 0.5f;
    }
}
