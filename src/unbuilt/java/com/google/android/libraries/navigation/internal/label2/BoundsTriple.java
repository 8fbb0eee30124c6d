/*
 * Holds three a_2 values named first, second and third. Each is passed
 * TileCoordinator.EMPTY_BOUNDS through e() both at construction and in reset(), so all three start
 * from the sentinel that ViewportUpdateTask skips.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.pn.a_2;

public final class BoundsTriple {

    public final a_2 first = new a_2(0.0f, 0.0f, 0.0f, 0.0f);
    public final a_2 second = new a_2(0.0f, 0.0f, 0.0f, 0.0f);
    public final a_2 third = new a_2(0.0f, 0.0f, 0.0f, 0.0f);

    public BoundsTriple() {
        a_2 rect2 = TileCoordinator.EMPTY_BOUNDS;
        this.first.e(rect2);
        this.second.e(rect2);
        this.third.e(rect2);
    }

    public final void reset() {
        a_2 rect2 = TileCoordinator.EMPTY_BOUNDS;
        this.first.e(rect2);
        this.second.e(rect2);
        this.third.e(rect2);
    }
}
