/*
 * Groups the entity renderer, the request factory and two callbacks that tile rendering code reads
 * together; each field is set once in the constructor.
 */
package com.google.android.libraries.navigation.internal.tilerender;

import com.google.android.libraries.geo.mapcore.renderer.EntityRenderer;
import com.google.android.libraries.navigation.internal.styling2.TileLayerCallback;
import com.google.android.libraries.navigation.internal.tilecallback.TileCallback;
import com.google.android.libraries.navigation.internal.yk.j_2;

public class TileRequestContext {
    public static final j_2 LOGGER =
            j_2.e("com.google.android.libraries.navigation.internal.pt.c");
    public final EntityRenderer renderer;
    public final TileRequestFactory tileFactory;
    public final TileCallback listener;
    public final TileLayerCallback requestTracker;

    public TileRequestContext(
            final EntityRenderer entityRenderer,
            final TileRequestFactory tileRequestFactory,
            final TileLayerCallback tileLayerCallback,
            final TileCallback tileCallback) {
        // Arguments arrive in a different order from the fields: the third, a TileLayerCallback,
        // is stored as requestTracker, and the fourth, a TileCallback, as listener.
        this.renderer = entityRenderer;
        this.tileFactory = tileRequestFactory;
        this.requestTracker = tileLayerCallback;
        this.listener = tileCallback;
    }
}
