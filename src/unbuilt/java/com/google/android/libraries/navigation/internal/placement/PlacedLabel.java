/*
 * Describes one candidate as filters and scorers see it: its type, its last accepted position and
 * anchor, the camera state and viewport, the shared CandidateIndex, an id-to-type lookup and the
 * style. CandidateRefresher keeps one mutable instance and rewrites its fields for each entry.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.viewport.Viewport;
import com.google.android.libraries.navigation.internal.yi.er_2;

public final class PlacedLabel {
    public DecorationType type;

    public final IntPoint position;

    public Alignment anchor;

    public CameraState viewport;

    public Viewport screenGeometry;

    public CandidateIndex layout;

    public EntryLookup stateSnapshot;

    public er_2 style;

    /**
     * Controls position: when false, the IntPoint may hold stale data and getPosition returns
     * null.
     */
    public boolean hasPosition;

    public PlacedLabel(DecorationType type, IntPoint position, Alignment alignment, CameraState cameraState, Viewport viewport, CandidateIndex index, EntryLookup lookup, er_2 style) {
        // The label uses its own IntPoint and fills it through set, so it never holds the caller's
        // point.
        this.position = new IntPoint();
        this.hasPosition = false;
        this.type = type;
        if (position != null) {
            this.position.set(position);
            this.hasPosition = true;
        }
        this.anchor = alignment;
        this.viewport = cameraState;
        this.screenGeometry = viewport;
        this.layout = index;
        this.stateSnapshot = lookup;
        this.style = style;
    }

    public final IntPoint getPosition() {
        if (this.hasPosition) {
            return this.position;
        }
        return null;
    }
}
