/*
 * Builds tile render sessions as GlVectorTile objects in two ways. createTileRenderer makes a tile
 * from a request with fresh render params, then prepares it with the render state's tile key and
 * the level data. createTileTask builds one from a stored tile record through
 * GlVectorTile.createFromModel, reading six suppliers on each call so that display options take
 * their values at that moment. Both methods cast the RenderState to RenderStateImpl, so callers
 * must pass that implementation or a ClassCastException follows. Configuration, resources and the
 * event bus are fixed at construction and shared by the tiles built.
 */
package com.google.android.libraries.navigation.internal.tilerender;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.ViewConfig;
import com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable.GlVectorTile;
import com.google.android.libraries.geo.mapcore.renderer.EntityRenderer;
import com.google.android.libraries.navigation.internal.aep.a_2;
import com.google.android.libraries.navigation.internal.kh.FullListener;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.leveldata.EnumFormatLookupU;
import com.google.android.libraries.navigation.internal.messages5.LegTypeMap;
import com.google.android.libraries.navigation.internal.messages5.TravelModeMap;
import com.google.android.libraries.navigation.internal.overlay.OverlayConfig;
import com.google.android.libraries.navigation.internal.proto.TileConfig;
import com.google.android.libraries.navigation.internal.renderstate.RenderSession;
import com.google.android.libraries.navigation.internal.renderstate.RenderState;
import com.google.android.libraries.navigation.internal.renderstate.RenderStateImpl;
import com.google.android.libraries.navigation.internal.styling2.RenderParams;
import com.google.android.libraries.navigation.internal.styling2.Stop;
import com.google.android.libraries.navigation.internal.styling2.StyleSet;
import com.google.android.libraries.navigation.internal.styling2.TileLayerCallback;
import com.google.android.libraries.navigation.internal.styling2.TileRecord;
import com.google.android.libraries.navigation.internal.styling2.TileRequest;
import com.google.android.libraries.navigation.internal.tilecallback.TileCallback;
import com.google.android.libraries.navigation.internal.yg.bs_2;
import com.google.android.libraries.navigation.internal.yi.lw_2;

/**
 * Factory for creating tile rendering tasks based on a given configuration.
 */
public final class TileRequestFactory {
    private final MapEventBus mapEventBus;
    private final FullListener listener;
    private final TileConfig tileConfig;
    private final Resources resources;
    private final ViewConfig viewConfig;
    private final bs_2 zoomSupplier;
    private final bs_2 alphaSupplier;
    private final a_2 overlaySupplier;
    private final bs_2 trafficSupplier;
    private final bs_2 labelSupplier;
    private final bs_2 bannerSupplier;
    private final boolean legacyRendering;

    /**
     * Parameter order differs from field order: legacyRendering comes ninth, before the traffic,
     * label and banner suppliers, so positional callers must keep that sequence.
     */
    public TileRequestFactory(
            final MapEventBus mapEventBus,
            final FullListener listener,
            final TileConfig tileConfig,
            final Resources resources,
            final ViewConfig viewConfig,
            final bs_2 zoomSupplier,
            final bs_2 alphaSupplier,
            final a_2 overlaySupplier,
            final boolean legacyRendering,
            final bs_2 trafficSupplier,
            final bs_2 labelSupplier,
            final bs_2 bannerSupplier) {
        this.mapEventBus = mapEventBus;
        this.listener = listener;
        this.tileConfig = tileConfig;
        this.resources = resources;
        this.viewConfig = viewConfig;
        this.zoomSupplier = zoomSupplier;
        this.alphaSupplier = alphaSupplier;
        this.overlaySupplier = overlaySupplier;
        this.trafficSupplier = trafficSupplier;
        this.labelSupplier = labelSupplier;
        this.bannerSupplier = bannerSupplier;
        this.legacyRendering = legacyRendering;
    }

    RenderSession createTileRenderer(
            final TileRequest request,
            final RenderState renderState,
            final EntityRenderer entityRenderer,
            final EnumFormatLookupU levelData,
            final TileCallback tileCallback) {
        // Each call starts from a new StyleSet, the literal 0 and the static maps from LegTypeMap
        // and TravelModeMap.
        final RenderParams scene =
                new RenderParams(
                        request.mapView,
                        new StyleSet(),
                        0,
                        LegTypeMap.legType,
                        TravelModeMap.travelMode);
        final String descriptorName = request.descriptor().name;
        // Eight arguments vary: the scene, renderer, config, resources, request, render state,
        // callback and view config. The other slots get null, 0, -1L and lw_2.b.
        final GlVectorTile tile = new GlVectorTile(
                scene,
                entityRenderer,
                tileConfig,
                resources,
                request,
                null,
                0,
                null,
                -1L,
                -1L,
                renderState,
                null,
                null,
                tileCallback,
                viewConfig,
                lw_2.b);
        // Callers receive the tile already prepared with the render state's tileKey and the given
        // level data.
        tile.prepare(request, ((RenderStateImpl) renderState).tileKey, levelData);
        return tile;
    }

    RenderSession createTileTask(
            final TileRecord entry,
            final RenderState renderState,
            final Stop tag,
            final EntityRenderer entityRenderer,
            final TileLayerCallback tileLayerCallback,
            final TileCallback tileCallback) {
        // Each value is unboxed from its supplier's a() result; a null from any Boolean supplier
        // throws NullPointerException, and a value of another type throws ClassCastException.
        final boolean autoZoomEnabled = (Boolean) zoomSupplier.a();
        final boolean autoCenterEnabled = (Boolean) alphaSupplier.a();
        // The overlay config is cast, not unboxed, so a null here passes through to
        // createFromModel.
        final OverlayConfig overlayConfig = (OverlayConfig) overlaySupplier.a();
        final boolean showTraffic = (Boolean) trafficSupplier.a();
        final boolean showLabels = (Boolean) labelSupplier.a();
        final boolean allowBannerSpans = (Boolean) bannerSupplier.a();
        // The level filter and tile key come from the render state, which is also passed whole.
        final RenderStateImpl stateImpl = (RenderStateImpl) renderState;
        // Of the display options, only legacyRendering is fixed; the five other flags and the
        // overlay config are the values just read.
        return GlVectorTile.createFromModel(
                entry,
                stateImpl.levelFilter,
                stateImpl.tileKey,
                entityRenderer,
                mapEventBus,
                listener,
                tileConfig,
                resources,
                tag,
                tileLayerCallback,
                renderState,
                tileCallback,
                viewConfig,
                autoZoomEnabled,
                autoCenterEnabled,
                overlayConfig,
                legacyRendering,
                showTraffic,
                showLabels,
                allowBannerSpans);
    }
}
