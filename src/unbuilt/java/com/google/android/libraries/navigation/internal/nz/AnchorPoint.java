/*
 * A position paired with an alignment. The position is a final IntPoint that set changes in place,
 * so code that keeps a reference to it sees later updates.
 */
package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.messages5.Alignment;

public final class AnchorPoint {
    public final IntPoint position = new IntPoint();
    public Alignment anchor;

    /**
     * The anchor is first set to BOTTOM_LEFT and then replaced by newAnchor, so a null newAnchor
     * leaves it null.
     */
    public AnchorPoint(IntPoint newPos, Alignment newAnchor) {
        this.anchor = Alignment.BOTTOM_LEFT;
        this.position.set(newPos);
        this.anchor = newAnchor;
    }

    public AnchorPoint() {
        this.anchor = Alignment.BOTTOM_LEFT;
    }

    /**
     * Copies the coordinates into this instance's own IntPoint rather than sharing that.position.
     */
    public final void copyFrom(AnchorPoint that) {
        this.position.set(that.position);
        this.anchor = that.anchor;
    }

    public final void setPosition(IntPoint newPos) {
        this.position.set(newPos);
    }
}
