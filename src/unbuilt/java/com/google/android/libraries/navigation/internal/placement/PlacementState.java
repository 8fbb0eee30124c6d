/*
 * Bundles the mutable state that CandidateRefresher keeps across passes: the entry snapshot list,
 * the reused PlacedLabel (null until the first pass), the constraints and layout request buffers,
 * and the link back to its manager.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.navigation.internal.nz.Callback;
import com.google.android.libraries.navigation.internal.callout.LayoutRequest;

import java.util.ArrayList;
import java.util.List;

public final class PlacementState {
    public PlacedLabel currentPlacement;
    public final PlacementConstraints constraints;
    public final LayoutRequest hintBuffer;
    final PlacementManager manager;
    public final List entries;
    public final Callback refresher;

    public PlacementState(PlacementManager pm) {
        this.manager = pm;
        this.constraints = new PlacementConstraints();
        this.hintBuffer = new LayoutRequest();
        this.entries = new ArrayList<>();
        this.refresher = new CandidateRefresher(this);
    }
}
