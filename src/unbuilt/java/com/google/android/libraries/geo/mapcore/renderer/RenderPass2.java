/*
 * Names the render passes an entity can belong to; RenderEntity reports its pass through its
 * RenderFactory. Ordinals follow declaration order, from UNDERLAY_PASS at 0 to BENCHMARK_PASS at
 * 15.
 */
package com.google.android.libraries.geo.mapcore.renderer;

public enum RenderPass2 {
    UNDERLAY_PASS,
    STENCIL_PASS,
    BASE_TILE_PASS,
    OVERLAY_TILE_PASS,
    TRAFFIC_PASS,
    INDOOR_PASS,
    TRANSIT_PASS,
    BICYCLING_PASS,
    CLIENT_INJECTED_PASS,
    POLYLINE_PASS,
    BUILDING_PASS,
    OCCLUDED_ROUTES_PASS,
    LABEL_PASS,
    MY_MAPS_PASS,
    NON_PORTED_CLIENT_INJECTED_PASS,
    BENCHMARK_PASS
}
