/*
 * Holds a pick target and its screen coordinates in mutable public fields.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.interaction.PickTarget;

public final class PickResult {
    public PickTarget target;
    public float screenX;
    public float screenY;

    /**
     * Leaves target null and both coordinates at 0, so the public fields can be filled in later.
     */
    public PickResult() {
        this.target = null;
    }

    public PickResult(PickTarget target, float screenX, float screenY) {
        this.target = target;
        this.screenX = screenX;
        this.screenY = screenY;
    }
}
