/*
 * Measures how much a new camera state overlaps the owner's lastCameraState and counts the bound
 * lists that touch the shared region. run() gets each state's ap_2 from j_2.j and intersects them.
 * It stops when they do not intersect or when the intersection's f() is under 25% of the new
 * state's. Otherwise it converts the intersection's corners with j_2.r and, for each inner list of
 * firstBounds and secondBounds, increments the owner's matching counter at most once. Every exit
 * path ends by setting owner.lastCameraState to a new t_2 built from the new state.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.geo.mapcore.api.model.ap_2;
import com.google.android.libraries.geo.mapcore.api.model.z_2;
import com.google.android.libraries.navigation.internal.camera2.j_2;
import com.google.android.libraries.navigation.internal.camera2.t_2;
import com.google.android.libraries.navigation.internal.pn.a_2;

import java.util.Iterator;
import java.util.List;

public final class ViewportUpdateTask implements Runnable {

    public final TileCoordinator owner;
    public final t_2 viewState;
    /**
     * Each element is itself a List of a_2 values, such as the output of
     * TileCoordinator.copyBounds.
     */
    public final List firstBounds;
    public final List secondBounds;

    public ViewportUpdateTask(TileCoordinator tileCoordinator, t_2 cameraState, List list, List list2) {
        this.owner = tileCoordinator;
        this.viewState = cameraState;
        this.firstBounds = list;
        this.secondBounds = list2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ap_2 viewport;
        a_2 viewport2;
        t_2 cameraState = this.viewState;
        // One eight-float buffer is passed to both j_2.j calls; only each call's d is kept.
        float[] corners = new float[8];
        ap_2 viewport4 = j_2.j(cameraState, corners).d;
        TileCoordinator tileCoordinator = this.owner;
        ap_2 viewport5 = j_2.j(tileCoordinator.lastCameraState, corners).d;
        z_2 intPoint = viewport4.a;
        z_2 intPoint2 = viewport5.a;
        int i = intPoint.a;
        int i2 = intPoint2.a;
        // The lower corner is the componentwise max of the two a corners, and the upper corner the
        // componentwise min of the b corners. For example, (0,0) and (50,20) with (100,100) and
        // (150,80) give (50,20) to (100,80).
        z_2 intPoint3 = new z_2(Math.max(i2, i), Math.max(intPoint2.b, intPoint.b));
        z_2 intPoint4 = viewport4.b;
        z_2 intPoint5 = viewport5.b;
        z_2 intPoint6 = new z_2(Math.min(intPoint5.a, intPoint4.a), Math.min(intPoint5.b, intPoint4.b));
        int i3 = intPoint3.a;
        int i4 = intPoint6.a;
        // If any lower coordinate exceeds the upper one, there is no intersection and viewport
        // stays null.
        if (i3 <= i4 && intPoint3.b <= intPoint6.b) {
            viewport = new ap_2(intPoint3, intPoint6);
        } else {
            viewport = null;
        }
        // Only count overlaps when at least a quarter of the new view overlaps the previous one.
        if (viewport == null || !((((double) viewport.f()) / viewport4.f()) * 100.0d >= 25.0d)) {
            // The early returns still record the new state, so the next run compares against this
            // one.
            tileCoordinator.lastCameraState = new t_2(cameraState);
            return;
        }
        int[] minPixel = j_2.r(cameraState, viewport.a);
        int[] maxPixel = j_2.r(cameraState, viewport.b);
        // A null from either j_2.r call leaves viewport2 null and ends the run without counting.
        if (minPixel != null && maxPixel != null) {
            // Built as (min x, max y, max x, min y) of the two converted corners. For example,
            // minPixel (10,300) and maxPixel (200,40) give (10, 40, 200, 300).
            viewport2 = new a_2(minPixel[0], maxPixel[1], maxPixel[0], minPixel[1]);
        } else {
            viewport2 = null;
        }
        if (viewport2 == null) {
            tileCoordinator.lastCameraState = new t_2(cameraState);
            return;
        }
        // Counting is per inner list: the break stops at the first entry h() accepts, so one list
        // adds at most 1.
        Iterator it = this.firstBounds.iterator();
        while (it.hasNext()) {
            Iterator it2 = ((List) it.next()).iterator();
            while (true) {
                if (it2.hasNext()) {
                    a_2 rect2 = (a_2) it2.next();
                    // Entries equal to EMPTY_BOUNDS, such as untouched BoundsTriple slots, never
                    // count.
                    if (!rect2.equals(TileCoordinator.EMPTY_BOUNDS) && viewport2.h(rect2)) {
                        tileCoordinator.firstOverlapCount++;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Same per-list counting for secondBounds, into secondOverlapCount.
        Iterator it3 = this.secondBounds.iterator();
        while (it3.hasNext()) {
            Iterator it4 = ((List) it3.next()).iterator();
            while (true) {
                if (it4.hasNext()) {
                    a_2 rect22 = (a_2) it4.next();
                    if (!rect22.equals(TileCoordinator.EMPTY_BOUNDS) && viewport2.h(rect22)) {
                        tileCoordinator.secondOverlapCount++;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // Recorded only after both loops, so the counts above compare against the previous state.
        tileCoordinator.lastCameraState = new t_2(cameraState);
    }
}
