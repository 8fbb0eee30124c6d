/*
 * Carries the outcome of a tile lookup: a validity flag, the tile session, its entity layers and a
 * key.
 */
package com.google.android.libraries.navigation.internal.tilerender;

import com.google.android.libraries.navigation.internal.renderstate.RenderSession;

import java.util.List;

/** The result of looking for a tile. */
public final class TileFetchResult {
    private final boolean valid;
    final RenderSession tile;
    final List layers;
    final String key;

    public TileFetchResult(
            final boolean isValid,
            final RenderSession tile,
            final List entityLayers,
            final String key) {
        this.valid = isValid;
        this.tile = tile;
        this.layers = entityLayers;
        this.key = key;
    }

    /**
     * True only when the flag is set and both tile and layers are non-null.
     */
    public final boolean isReady() {
        return valid && tile != null && layers != null;
    }
}
