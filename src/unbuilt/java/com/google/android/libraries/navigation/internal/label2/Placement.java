/*
 * Lists three placements, each carrying its matching code from PlacementCodes.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages8.PlacementCodes;

enum Placement {
    NONE(PlacementCodes.NONE),
    ON_SECONDARY(PlacementCodes.ON_SECONDARY),
    ON_PRIMARY(PlacementCodes.ON_PRIMARY);

    public final int value;

    Placement(int value) {
        this.value = value;
    }

    /**
     * True only for ON_SECONDARY; NONE and ON_PRIMARY both give false.
     */
    final boolean isOnSecondary() {
        return this == ON_SECONDARY;
    }
}
