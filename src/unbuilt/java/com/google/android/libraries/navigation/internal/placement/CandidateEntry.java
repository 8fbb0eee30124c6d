/*
 * Holds the per-callout state that PlacementManager creates and CandidateRefresher updates on each
 * camera pass: the filter and type used for evaluation, and the last accepted position and anchor.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;
import com.google.android.libraries.navigation.internal.yi.er_2;

final class CandidateEntry {
    public final int index;
    /**
     * An owned instance that is filled in place; its value only counts when hasPosition is true.
     */
    public final IntPoint position = new IntPoint();
    public final DecorationType type;
    public final PlacementFilter filter;
    public final er_2 style;
    private final ListenerHandle listener;
    public Alignment anchor;
    /**
     * True while the session's frame scheduler tracks the callout; the refresher sets it when the
     * filter accepts and clears it when the filter rejects.
     */
    public boolean placed;
    public boolean hasPosition = false;

    public CandidateEntry(PlacementFilter placementFilter, DecorationType decorationType, int i, IntPoint position, Alignment alignment, er_2 style) {
        this.filter = placementFilter;
        this.type = decorationType;
        this.index = i;
        this.listener = null;
        
        if (position != null) {
            this.position.set(position);
            this.hasPosition = true;
        }
        
        this.anchor = alignment;
        this.style = style;
        this.placed = false;
    }

    // Only reads the listener handle; has no further effect.
    static void resetState(CandidateEntry entry) {
        ListenerHandle listenerHandle = entry.listener;
    }
}
