/*
 * Holds the dependencies shared by every layer renderer and passes them, together with the screen
 * density read from the Context, to each new LayerRenderer. For overlay adapters it picks a draw
 * order from the source mesh's render mode, and treats a null mesh as LabelOverlayMode.DEFAULT.
 */
package com.google.android.libraries.navigation.internal.proto;

import android.content.Context;

import com.google.android.libraries.geo.mapcore.api.model.MapModel;
import com.google.android.libraries.geo.mapcore.renderer.EntityRenderer;
import com.google.android.libraries.geo.mapcore.renderer.RenderFactory;
import com.google.android.libraries.navigation.internal.messages5.RouteListMessage;
import com.google.android.libraries.navigation.internal.nz.ConfirmationRequirement;
import com.google.android.libraries.navigation.internal.camera2.CameraState;
import com.google.android.libraries.navigation.internal.ov.MapEventBus;
import com.google.android.libraries.navigation.internal.pd.InteractiveLayer;
import com.google.android.libraries.navigation.internal.styling2.LabelOverlayMode;

/**
 * Creates layer renderers and the draw-order adapters for client overlays.
 */
final class RendererFactory implements BonusAdapter {
    final LayerConfig config;
    final EntityRenderer renderer;
    final StyleOptions styleOptions;
    final MapEventBus resources;
    final CameraState listener;
    final Context context;

    public RendererFactory(LayerConfig layerConfig, EntityRenderer entityRenderer, StyleOptions styleOptionsArg, MapEventBus resourcesArg, CameraState rendererDirtyListenerArg, Context contextArg) {
        config = layerConfig;
        renderer = entityRenderer;
        styleOptions = styleOptionsArg;
        resources = resourcesArg;
        listener = rendererDirtyListenerArg;
        context = contextArg;
    }

    @Override
    public final ConfirmationRequirement createRenderer(com.google.android.libraries.navigation.internal.nz.LayerSpec layer, InteractiveLayer tileLayer, MapModel map, RouteListMessage run) {
        // Density is read on every call, so renderers created after a display metrics change see
        // the new value.
        float display = context.getResources().getDisplayMetrics().density;
        LayerConfig z = config;
        // The style host is taken from config rather than from a separate field, so the two passed
        // to LayerRenderer always belong together.
        StyleHost s = z.styleHost;
        return new LayerRenderer(z, s, renderer, styleOptions, resources, listener, display, run, layer, tileLayer, map);
    }

    @Override
    public final BonusAmountAdapter createOverlayAdapter(LabelAdapter2 pendingEntity, com.google.android.libraries.navigation.internal.styling2.TileMesh source) {
        LabelOverlayMode mode = source != null ? source.renderMode : LabelOverlayMode.DEFAULT;
        RenderFactory own;
        // Switches on ordinal, so the cases follow the declaration order of the LabelOverlayMode
        // constants, and reordering that enum changes which draw order each mode gets. Ordinal 0
        // and any ordinal not listed both map to the client-injected draw order.
        switch (mode.ordinal()) {
            case 0:
                own = com.google.android.libraries.geo.mapcore.renderer.DrawOrders.CLIENT_INJECTED_DRAW_ORDER;
                break;
            case 1:
                own = com.google.android.libraries.geo.mapcore.renderer.AreaDrawOrders.CLIENT_INJECTED_AREAS_ABOVE_LABELS;
                break;
            case 2:
                own = com.google.android.libraries.geo.mapcore.renderer.AreaDrawOrders.CLIENT_INJECTED_AREAS_ABOVE_LABELS_AND_CALLOUTS;
                break;
            case 3:
                own = com.google.android.libraries.geo.mapcore.renderer.NavDrawOrders.NAV_POLYLINE;
                break;
            default:
                own = com.google.android.libraries.geo.mapcore.renderer.DrawOrders.CLIENT_INJECTED_DRAW_ORDER;
        }
        return new BonusAmountAdapter(pendingEntity, own);
    }
}
