/*
 * A shared output slot for filters: a reusable position, plus an anchor that starts as
 * BOTTOM_LEFT, which the refresher reads after a filter accepts.
 */
package com.google.android.libraries.navigation.internal.placement;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;

public final class PlacementConstraints {
    public final IntPoint position;

    public Alignment anchor;

    public PlacementConstraints() {
        this.position = new IntPoint();
        this.anchor = Alignment.BOTTOM_LEFT;
    }

    public final void setPosition(IntPoint point) {
        this.position.set(point);
    }
}
