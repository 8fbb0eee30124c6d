/*
 * Generates candidate callout placements by pairing points sampled along the visible part of an
 * anchor path with corner alignments. The constructor clips the path to the screen, samples up to
 * ten evenly spaced points and orders them from the middle out. next() then cycles through every
 * corner, starting at the given one, before moving to the next point, and hasNext() ends the run
 * after forty candidates.
 */
package com.google.android.libraries.navigation.internal.callout;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapCenter;
import com.google.android.libraries.geo.mapcore.api.model.PathSampler;
import com.google.android.libraries.geo.mapcore.api.model.ScreenGeometry;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.yi.er_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

final class AnchorIterator implements Iterator {
    private final List corners;
    private int emitted = 0;
    private final int startIndex;
    private int cornerIndex;
    public final List anchors = new ArrayList();
    private int index = 0;

    /**
     * Only the first clipped piece is sampled; if clipping leaves no piece or an empty one,
     * anchors stays empty and hasNext() is false from the start.
     */
    public AnchorIterator(CameraState cameraState, MapCenter mapCenter, Alignment alignment, er_2 cornerList) {
        this.corners = cornerList;
        this.startIndex = cornerList.indexOf(alignment);
        this.cornerIndex = this.startIndex;
        ScreenGeometry screenGeometry = cameraState.getScreenGeometry();
        PathSampler pathSampler = new PathSampler(screenGeometry.bounds);
        ArrayList clippedPaths = new ArrayList();
        pathSampler.clip(mapCenter, clippedPaths);
        MapCenter path = clippedPaths.isEmpty() ? null : (MapCenter) clippedPaths.get(0);
        if (path == null || path.getPointCount() == 0) {
            return;
        }
        // Sample up to ten points along the visible path, a tenth of its length apart.
        float step = path.getLength() / 10.0f;
        float remaining = step;
        IntPoint current = path.getPoint(0);
        ArrayList samples = new ArrayList();
        samples.add(current);
        int pointCount = path.getPointCount();
        int i = 1;
        while (i < pointCount && samples.size() < 10) {
            IntPoint next = path.getPoint(i);
            float distance = current.distanceTo(next);
            // A segment shorter than the distance still owed is consumed; otherwise a sample is
            // interpolated on it and measuring restarts from that sample, so one long segment can
            // give several samples. Length 100 gives step 10 and samples at 0, 10, ..., 90.
            if (distance < remaining) {
                remaining -= distance;
                i++;
                current = next;
            } else {
                current = current.interpolate(next, remaining / distance);
                samples.add(current);
                remaining = step;
            }
        }
        // Order the samples from the middle outwards, alternating sides.
        int size = samples.size() / 2;
        for (int i2 = 0; i2 < samples.size(); i2++) {
            // Even positions take size + k and odd ones size - k - 1, so ten samples come out as
            // 5, 4, 6, 3, 7, 2, 8, 1, 9, 0, each index once.
            int i3 = i2 / 2;
            if ((i2 & 1) != 0) {
                i3 = -i3;
                i3--;
            }
            this.anchors.add((IntPoint) samples.get(i3 + size));
        }
    }

    /**
     * With corners [a, b, c] and start b, the sequence is point0/b, point0/c, point0/a, point1/b,
     * and so on.
     */
    @Override
    public final AnchorCandidate next() {
        this.emitted++;
        AnchorCandidate anchorCandidate = new AnchorCandidate((IntPoint) this.anchors.get(this.index), (Alignment) this.corners.get(this.cornerIndex));
        int size = (this.cornerIndex + 1) % this.corners.size();
        this.cornerIndex = size;
        if (size == this.startIndex && this.index < this.anchors.size()) {
            this.index++;
        }
        return anchorCandidate;
    }

    @Override
    public final boolean hasNext() {
        return this.emitted < 40 && this.index < this.anchors.size();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
