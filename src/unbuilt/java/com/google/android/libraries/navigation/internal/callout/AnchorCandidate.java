/*
 * Fixed pair of a sampled path point and a corner alignment, produced by AnchorIterator and scored
 * by CalloutPlacer as one placement option.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;

final class AnchorCandidate {
    public final Alignment corner;
    public final IntPoint point;

    public AnchorCandidate(IntPoint intPoint, Alignment alignment) {
        this.point = intPoint;
        this.corner = alignment;
    }
}
