/*
 * Defers a tile load to an executor: run calls the owning layer's loadTile with the stored tile,
 * the render state and the two flags. All five values are fixed at construction.
 */
package com.google.android.libraries.navigation.internal.tilerender;

import com.google.android.libraries.navigation.internal.renderstate.RenderSession;
import com.google.android.libraries.navigation.internal.renderstate.RenderState;

/** Runnable that hands a tile to its owning layer. */
public final class TileFetchTask implements Runnable {
    public final TileLayer owner;
    public final RenderSession tile;
    public final RenderState request;
    public final boolean fromCache;
    public final boolean prefetch;

    public TileFetchTask(
            final TileLayer tileLayer,
            final RenderSession tile,
            final RenderState renderState,
            final boolean fromCache,
            final boolean isPrefetch) {
        this.owner = tileLayer;
        this.tile = tile;
        this.request = renderState;
        this.fromCache = fromCache;
        this.prefetch = isPrefetch;
    }

    @Override
    public final void run() {
        // The fourth argument is always true here, while fromCache and prefetch pass through
        // unchanged.
        owner.loadTile(tile, request, fromCache, true, prefetch);
    }
}
