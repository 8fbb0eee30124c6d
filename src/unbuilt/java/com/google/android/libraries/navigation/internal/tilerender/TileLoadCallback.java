/*
 * Bridges a tile-info lookup to rendering. When a Stop arrives, it queues a PrioritizedTileTask on
 * the layer's executor; when none arrives, it asks the layer for a fallback tile. The map view,
 * render state, cached tile and locality captured at construction pass through unchanged.
 */
package com.google.android.libraries.navigation.internal.tilerender;

import com.google.android.libraries.navigation.internal.renderstate.RenderState;
import com.google.android.libraries.navigation.internal.styling2.BonusAmountAdapter;
import com.google.android.libraries.navigation.internal.styling2.CachedTile;
import com.google.android.libraries.navigation.internal.styling2.MapView2;
import com.google.android.libraries.navigation.internal.styling2.Stop;

final class TileLoadCallback implements BonusAmountAdapter {
    final MapView2 mapView;
    final RenderState renderState;
    final CachedTile cachedTile;
    final boolean isLocal;
    final TileLayer tileLayer;

    public TileLoadCallback(
            final TileLayer tileLayer,
            final MapView2 mapView,
            final RenderState renderState,
            final CachedTile cachedTile,
            final boolean isLocal) {
        this.mapView = mapView;
        this.renderState = renderState;
        this.cachedTile = cachedTile;
        this.isLocal = isLocal;
        this.tileLayer = tileLayer;
    }

    @Override
    public final void onResult(final Stop tileInfo) {
        // A null result is the only case that skips the executor.
        if (tileInfo != null) {
            final TileLayer tileLayer = this.tileLayer;
            final MapView2 mapView = this.mapView;
            final RenderState renderState = this.renderState;
            final CachedTile cachedTile = this.cachedTile;
            final boolean isLocal = this.isLocal;
            // The renderer and tileKey are read from the layer when the result arrives, not when
            // this callback was built.
            tileLayer.executor.execute(
                    new PrioritizedTileTask(
                            tileLayer,
                            tileLayer.entityRenderer.mapRenderer,
                            tileLayer.tileKey,
                            mapView,
                            renderState,
                            tileInfo,
                            cachedTile,
                            isLocal));
        } else {
            // Runs on the calling thread rather than through the executor.
            tileLayer.fallbackTile(mapView, isLocal);
        }
    }
}
