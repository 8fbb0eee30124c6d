/*
 * Keeps the state that ViewportUpdateTask reads and updates: the last camera state and two overlap
 * counters. It also holds two bj_2 caches that storeBounds fills with BoundsTriple values. The
 * constructor takes the supplier's current camera state as the starting lastCameraState and wraps
 * the task runner in a bx_2 used as the Executor. copyBounds turns a triple into a list of three
 * newly constructed a_2 values, so a later reset() of the triple does not alter the list.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.afk.bj_2;
import com.google.android.libraries.navigation.internal.afk.bz_2;
import com.google.android.libraries.navigation.internal.camera2.t_2;
import com.google.android.libraries.navigation.internal.pn.a_2;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.zk.bl_2;
import com.google.android.libraries.navigation.internal.zk.bx_2;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public final class TileCoordinator {
    /**
     * Sentinel whose first two components are +2.1474836E9 and last two -2.1474836E9. BoundsTriple
     * starts from it and resets to it, and ViewportUpdateTask skips any entry equal to it.
     */
    public static final a_2 EMPTY_BOUNDS = new a_2(2.1474836E09F, 2.1474836E09F, -2.1474836E09F, -2.1474836E09F);
    /**
     * A single static triple, shared by every TileCoordinator.
     */
    public static final BoundsTriple occupancy = new BoundsTriple();
    public final Executor executor;
    public final bj_2 firstBoundsCache = new bz_2();
    public t_2 lastCameraState;
    public int firstOverlapCount;
    public int secondOverlapCount;
    public final bj_2 secondBoundsCache = new bz_2();

    public TileCoordinator(bl_2 taskRunner, bs_2 cameraStateSupplier) {
        t_2 cameraState = (t_2) cameraStateSupplier.a();
        // lastCameraState holds this initial value until the first ViewportUpdateTask run replaces
        // it.
        this.lastCameraState = new t_2(cameraState);
        this.executor = new bx_2(taskRunner);
    }

    public final List copyBounds(BoundsTriple boundsTriple) {
        a_2 first;
        a_2 second;
        a_2 third;
        // Each a_2 is rebuilt from the a, b, c and d components of the matching triple member,
        // always in the order first, second, third.
        return Arrays.asList(new a_2((first = boundsTriple.first).a, first.b, first.c, first.d),
                new a_2((second = boundsTriple.second).a, second.b, second.c, second.d),
                new a_2((third = boundsTriple.third).a, third.b, third.c, third.d));
    }

    /**
     * Writes only to a cache whose c(i) is true. If both return false, nothing is stored; if both
     * return true, both get the same triple argument.
     */
    public final void storeBounds(int i, BoundsTriple boundsTriple) {
        if (this.firstBoundsCache.c(i)) {
            this.firstBoundsCache.a(i, boundsTriple);
        }
        if (this.secondBoundsCache.c(i)) {
            this.secondBoundsCache.a(i, boundsTriple);
        }
    }
}
