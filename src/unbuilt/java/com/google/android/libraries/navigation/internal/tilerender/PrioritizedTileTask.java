/*
 * Wraps one tile render as an executor task that can be ordered. It records its inputs and a
 * squared screen distance at construction. compareTo feeds a chain with the locality of both tile
 * keys, then the keys themselves, then that distance. run hands the stored inputs to the owning
 * layer's renderTile.
 */
package com.google.android.libraries.navigation.internal.tilerender;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.TileKey;
import com.google.android.libraries.geo.mapcore.renderer.FrameState;
import com.google.android.libraries.navigation.internal.renderstate.RenderState;
import com.google.android.libraries.navigation.internal.styling2.CachedTile;
import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.styling2.Stop;
import com.google.android.libraries.navigation.internal.yi.ce_2;
import com.google.android.libraries.navigation.internal.yi.cg_2;
import com.google.android.libraries.navigation.internal.zg.a_2;

final class PrioritizedTileTask implements Runnable, Comparable {
    final TileLayer owner;
    private final TileKey center;
    private final float distanceSq;
    private final MapView2 request;
    private final RenderState tileData;
    private final Stop state;
    private final CachedTile local;
    private final boolean isLocal;

    public PrioritizedTileTask(
            final TileLayer tileLayer,
            final FrameState mapRenderer,
            final TileKey tileKey,
            final MapView2 mapView,
            final RenderState tile,
            final Stop state,
            final CachedTile cachedTile,
            final boolean isLocal) {
        this.owner = tileLayer;
        this.center = tileKey;
        this.request = mapView;
        this.tileData = tile;
        this.state = state;
        this.local = cachedTile;
        this.isLocal = isLocal;

        // Squared distance from the tile center to the renderer's viewport position.
        float distance = 0.0f;
        // Without a renderer the distance stays 0. x is widened to float before multiplying, so a
        // large offset cannot overflow int; offsets of 3 and 4 give 25.
        if (mapRenderer != null) {
            final IntPoint intPoint = mapView.getCenter();
            final int x = intPoint.x - mapRenderer.viewportX();
            final float y = intPoint.y - mapRenderer.viewportY();
            distance = x * (float) x + y * y;
        }
        this.distanceSq = distance;
    }

    @Override
    public final int compareTo(final Object o) {
        // Throws ClassCastException when compared with anything that is not a PrioritizedTileTask.
        final PrioritizedTileTask prioritizedTileTask = (PrioritizedTileTask) o;
        final boolean thisIsLocal = TileLayer.isLocal(this.center);
        // Note the argument order: the other task's locality comes first and this task's comes
        // second.
        final cg_2 chain = ce_2.h(a_2.a(TileLayer.isLocal(prioritizedTileTask.center), thisIsLocal));
        return chain
                .e(this.center, prioritizedTileTask.center)
                .b(this.distanceSq, prioritizedTileTask.distanceSq)
                .a();
    }

    @Override
    public final void run() {
        // Passes the stored isLocal flag, not the locality of center that compareTo uses.
        owner.renderTile(request, tileData, state, local, isLocal);
    }
}
