/*
 * Builds a tile overlay from TileOptions. It creates a TileOverlayController that fetches, caches
 * and stores tiles, and registers that controller in the shared OverlayRegistry under the
 * overlay's tile id. It then wraps the controller in an IndoorTileOverlay drawn with a new
 * OpacityTileStyle and hands the overlay to the TileLoader. The caller gets a TileOverlayHandle
 * tying overlay, controller and style together, so opacity and visibility can be changed later.
 */
package com.google.android.libraries.navigation.internal.proto;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.TileId;
import com.google.android.libraries.navigation.internal.cache.ByteCache;
import com.google.android.libraries.navigation.internal.cache.OverlayRegistry;
import com.google.android.libraries.navigation.internal.cache.TileCacheAdapter;
import com.google.android.libraries.navigation.internal.cache.TileOverlayController;
import com.google.android.libraries.navigation.internal.cache.TileStorage;
import com.google.android.libraries.navigation.internal.config.ConfigData;
import com.google.android.libraries.navigation.internal.config.ConfigSnapshot;
import com.google.android.libraries.navigation.internal.fetch.TileFetcher;
import com.google.android.libraries.navigation.internal.nz.DataLoader;
import com.google.android.libraries.navigation.internal.maps.TileSize;
import com.google.android.libraries.navigation.internal.options.TileOptions;
import com.google.android.libraries.navigation.internal.overlay.IndoorTileFactory;
import com.google.android.libraries.navigation.internal.overlay.IndoorTileOverlay;
import com.google.android.libraries.navigation.internal.request.TileRequestor;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.style.StylePresets;

import java.util.concurrent.Executor;

/** Creates tile overlays. */
public final class TileOverlayFactory implements DataLoader {
    /**
     * Every overlay this factory makes is given this 0 by 0 size.
     */
    private static final TileSize ZERO_SIZE = new TileSize(0, 0);

    private final IndoorTileFactory overlayFactory;
    private final OverlayRegistry tileCache;
    public final TileLoader tileLoader;
    private final Resources resources;

    public TileOverlayFactory(final IndoorTileFactory overlayFactory,
                                   final OverlayRegistry tileCache,
                                   final TileLoader tileLoader,
                              final Resources resources) {
        this.overlayFactory = overlayFactory;
        this.tileCache = tileCache;
        this.tileLoader = tileLoader;
        this.resources = resources;
    }

    @Override
    public final TileOverlayHandle createOverlay(final TileOptions request, final boolean cacheHint,
                                     final Executor executor) {
        // A new style for each overlay, so changing opacity on one handle leaves the other
        // overlays untouched.
        OpacityTileStyle styleState = new OpacityTileStyle();
        // One fixed client type tags the overlay id, the category id, the fetch parameters and the
        // storage of every overlay made here.
        ResponseStatus clientType = ResponseStatus.GMM_API_TILE_OVERLAY;
        // The tile id combines the request's key with the client type and is the key the registry
        // stores the controller under.
        TileId tileId = new TileId(request.key, clientType);

        TileOverlayController controller;
        // The per-id lock is held across both building and registering the controller, so others
        // taking the same lock never see one without the other.
        synchronized (tileCache.lockFor(tileId)) {
            // The category id depends only on the client type, not on the request key. The fetcher
            // and controller use it, while registration uses tileId.
            TileId categoryId = tileCache.idFactory.create(clientType);
            controller = new TileOverlayController(categoryId,
                    new TileFetcher(
                            tileCache.fetcherContext,
                            categoryId,
                            OverlayRegistry.createFetchParams(
                                    tileCache.clientContext,
                                    clientType,
                                    ((ConfigData) ((ConfigSnapshot) tileCache.configSource.get()).getData()).settings,
                                    tileCache.options
                            )),
                    new TileCacheAdapter(
                            new ByteCache()
                    ),
                    new TileRequestor(executor, request),
                    executor,
                    tileCache.scheduler,
                    new TileStorage(tileCache.storage, clientType)
            );
            // Registered while still under the lock, before the overlay exists.
            tileCache.register(tileId, controller);
        }

        Resources res = this.resources;
        // The controller is passed as the overlay's tile source, and the same object becomes the
        // handle's dataSource.
        IndoorTileOverlay overlay = overlayFactory.create(
                tileId,
                StylePresets.TILE_OVERLAY,
                controller,
                res,
                styleState,
                false);

        overlay.setTileSize(ZERO_SIZE);
        // The caller's cache hint is copied onto the overlay.
        overlay.cacheHint = cacheHint;
        tileLoader.addOverlay(overlay);
        TileOverlayHandle handle = new TileOverlayHandle(overlay, controller, styleState);
        // Starts fully opaque: alpha becomes 255 and the label color becomes argb(255, 255, 255,
        // 255), then the overlay is invalidated.
        handle.setOpacity(1f);
        return handle;
    }
}
