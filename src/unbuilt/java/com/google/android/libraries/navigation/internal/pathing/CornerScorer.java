/*
 * Scores a candidate label position and alignment against one fixed anchor point in screen space.
 * Both points are projected through the label's viewport, and if either projection fails the score
 * is a neutral 0.5. For the four corner alignments, a candidate whose offset from the anchor
 * matches the signs of that corner's unit vector scores 0. Every other case scores 1.
 */
package com.google.android.libraries.navigation.internal.pathing;

import com.google.android.libraries.geo.mapcore.api.model.FloatPoint;
import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.placement.PlacedLabel;
import com.google.android.libraries.navigation.internal.placement.PlacementScorer;

final class CornerScorer implements PlacementScorer {
    /**
     * Unit sign vectors for each corner; alignments missing from this map skip the corner test and
     * score 1.
     */
    private static final ImmutableMap CORNER_OFFSETS = ImmutableMap.of(Alignment.TOP_LEFT, new FloatPoint(-1.0f, -1.0f), Alignment.TOP_RIGHT, new FloatPoint(1.0f, -1.0f), Alignment.BOTTOM_RIGHT, new FloatPoint(1.0f, 1.0f), Alignment.BOTTOM_LEFT, new FloatPoint(-1.0f, 1.0f));
    private final IntPoint anchor;

    public CornerScorer(IntPoint intPoint) {
        this.anchor = intPoint;
    }

    @Override // com.google.android.libraries.navigation.internal.placement.PlacementScorer
    public final float score(CalloutId calloutId, PlacedLabel placedLabel, IntPoint intPoint, Alignment alignment) {
        FloatPoint floatPoint = new FloatPoint();
        FloatPoint floatPoint2 = new FloatPoint();
        // Scratch buffer reused by both projections; its contents are not read here.
        float[] fArr = new float[8];
        CameraState cameraState = placedLabel.viewport;
        IntPoint intPoint2 = this.anchor;
        if (!CameraProjection.projectToPoint(cameraState, intPoint2, floatPoint, fArr)) {
            return 0.5f;
        }
        if (!CameraProjection.projectToPoint(cameraState, intPoint, floatPoint2, fArr)) {
            return 0.5f;
        }
        ImmutableMap immutableMap = CORNER_OFFSETS;
        if (immutableMap.containsKey(alignment)) {
            // A corner pointing the same way as the candidate's offset from the anchor scores zero.
            FloatPoint.subtract(floatPoint2, floatPoint, floatPoint2);
            FloatPoint floatPoint3 = (FloatPoint) immutableMap.get(alignment);
            // A zero offset component counts as matching. Example: offset (20, -20) with TOP_RIGHT
            // (1, -1) gives products 20 and 20, so the score is 0. With BOTTOM_LEFT (-1, 1) both
            // products are -20, so the score is 1.
            if (floatPoint2.x * floatPoint3.x >= 0.0f && floatPoint2.y * floatPoint3.y >= 0.0f) {
                return 0.0f;
            }
        }
        return 1.0f;
    }
}
