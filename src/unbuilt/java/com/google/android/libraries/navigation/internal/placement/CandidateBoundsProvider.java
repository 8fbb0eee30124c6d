/*
 * Turns a callout's per-alignment bounds into screen rectangles by adding the projected screen
 * position of a point. It looks the callout up in the map given at construction and projects the
 * point with the camera state passed on each call.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.od.Callout;
import com.google.android.libraries.navigation.internal.od.CalloutBounds;
import com.google.android.libraries.navigation.internal.od.CalloutId;
import com.google.android.libraries.navigation.internal.od.CalloutScreenBounds;
import com.google.android.libraries.navigation.internal.camera2.CameraProjection;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;

public final class CandidateBoundsProvider {
    private final ImmutableMap candidatesByUseCase;
    /**
     * Scratch output for CameraProjection.projectPoint that every boundsFor call reuses and
     * overwrites. Only the first two entries are read.
     */
    private final float[] corners;

    public CandidateBoundsProvider(ImmutableMap calloutCandidatesByUseCase) {
        this.corners = new float[8];
        this.candidatesByUseCase = calloutCandidatesByUseCase;
    }

    /**
     * Returns the callout's bounds for the alignment, offset by the projected position, or null if
     * they are unknown or the position cannot be projected.
     */
    public final CalloutBounds boundsFor(CameraState vp, CalloutId calloutId, IntPoint p, Alignment alignment) {
        // The map is looked up by CalloutId. An unknown id, a missing bounds entry for the
        // alignment, or a failed projection each yield null.
        Callout callout = (Callout) this.candidatesByUseCase.get(calloutId);
            if (callout != null) {
                CalloutBounds bounds = (CalloutBounds) callout.getScreenBounds().get(alignment);
                if (bounds != null) {
                    if (CameraProjection.projectPoint(vp, p, this.corners)) {
                        // Example: a point projected to (100, 200) with bounds left -20, top -50,
                        // right 20 and bottom 0 gives the rectangle (80, 150, 120, 200).
                        float lX = this.corners[0];
                        float lY = this.corners[1];
                        return new CalloutScreenBounds(
                                lX + bounds.getLeft(),
                                lY + bounds.getTop(), //
                                lX + bounds.getRight(),
                                lY + bounds.getBottom());
                    }
                    return null;
                }
                return null;
            }
            return null;
    }
}
