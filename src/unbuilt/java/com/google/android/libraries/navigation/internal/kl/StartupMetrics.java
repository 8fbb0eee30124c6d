package com.google.android.libraries.navigation.internal.kl;

import com.google.android.libraries.navigation.internal.kj.MapMode;
import com.google.android.libraries.navigation.internal.ws.b_2;
import com.google.android.libraries.navigation.internal.yi.ez_2;

/** Startup metric names, keyed by map. */
public final class StartupMetrics {

    /** Cold startup from activity onCreate to all base labels. */
    public static final ez_2 coldStartupAll = ez_2.l(
            MapMode.PRIMARY_MAP, b_2.d("Cold Startup - activity onCreate to All Base Labels"),
            MapMode.AUXILIARY_CLUSTER_MAP,
            b_2.d("Cold Startup - activity onCreate to All Base Labels: AUXILIARY_CLUSTER_MAP"));

    /** Warm startup from activity onCreate to all base labels. */
    public static final ez_2 warmStartupAll = ez_2.l(
            MapMode.PRIMARY_MAP, b_2.d("Warm Startup - activity onCreate to All Base Labels"),
            MapMode.AUXILIARY_CLUSTER_MAP,
            b_2.d("Warm Startup - activity onCreate to All Base Labels: AUXILIARY_CLUSTER_MAP"));

    /** Cold startup from activity onCreate to the last map tile. */
    public static final ez_2 coldStartupLastTile = ez_2.l(
            MapMode.PRIMARY_MAP, b_2.d("Cold Startup - activity onCreate to Last Map Tile"),
            MapMode.AUXILIARY_CLUSTER_MAP,
            b_2.d("Cold Startup - activity onCreate to Last Map Tile: AUXILIARY_CLUSTER_MAP"));

    /** Cold startup from activity onCreate to the last map label. */
    public static final ez_2 coldStartupLastLabel = ez_2.l(
            MapMode.PRIMARY_MAP, b_2.d("Cold Startup - activity onCreate to Last Map Label"),
            MapMode.AUXILIARY_CLUSTER_MAP,
            b_2.d("Cold Startup - activity onCreate to Last Map Label: AUXILIARY_CLUSTER_MAP"));

    /** Cold startup from activity onCreate to the last map label, interrupted. */
    public static final ez_2 coldStartupLabelInterrupted = ez_2.l(
            MapMode.PRIMARY_MAP,
            b_2.d("Cold Startup - activity onCreate To Last Map Label Interrupted"),
            MapMode.AUXILIARY_CLUSTER_MAP,
            b_2.d(
                    "Cold Startup - activity onCreate To Last Map Label Interrupted: AUXILIARY_CLUSTER_MAP"));

    /** Cold startup from activity onCreate to the last map tile, interrupted. */
    public static final ez_2 coldStartupTileInterrupted = ez_2.l(
            MapMode.PRIMARY_MAP,
            b_2.d("Cold Startup - activity onCreate To Last Map Tile Interrupted"),
            MapMode.AUXILIARY_CLUSTER_MAP,
            b_2.d("Cold Startup - activity onCreate To Last Map Tile Interrupted: AUXILIARY_CLUSTER_MAP"));

    /** Cold startup from activity onCreate to the viewport being drawn. */
    public static final ez_2 coldStartupViewportDrawn = ez_2.l(
            MapMode.PRIMARY_MAP,
            b_2.d("Cold Startup - activity onCreate to Viewport Drawn"),
            MapMode.AUXILIARY_CLUSTER_MAP,
            b_2.d("Cold Startup - activity onCreate to Viewport Drawn: AUXILIARY_CLUSTER_MAP"));

    /** Warm startup from activity onCreate to the last map tile. */
    public static final ez_2 warmStartupLastTile = ez_2.l(
            MapMode.PRIMARY_MAP, b_2.d("Warm Startup - activity onCreate to Last Map Tile"),
            MapMode.AUXILIARY_CLUSTER_MAP,
            b_2.d("Warm Startup - activity onCreate to Last Map Tile: AUXILIARY_CLUSTER_MAP"));

    /** Warm startup from activity onCreate to the last map label. */
    public static final ez_2 warmStartupLastLabel = ez_2.l(
            MapMode.PRIMARY_MAP, b_2.d("Warm Startup - activity onCreate to Last Map Label"),
            MapMode.AUXILIARY_CLUSTER_MAP,
            b_2.d("Warm Startup - activity onCreate to Last Map Label: AUXILIARY_CLUSTER_MAP"));

    /** Warm startup from activity onCreate to the viewport being drawn. */
    public static final ez_2 warmStartupViewportDrawn = ez_2.l(
            MapMode.PRIMARY_MAP, b_2.d("Warm Startup - activity onCreate to Viewport Drawn"),
            MapMode.AUXILIARY_CLUSTER_MAP,
            b_2.d("Warm Startup - activity onCreate to Viewport Drawn: AUXILIARY_CLUSTER_MAP"));

    // Hot startup map is built but not kept.
    static {
        // Built only for its side effects at class load; the resulting map is discarded, so no
        // field exposes the hot startup names.
        ez_2.l(
                MapMode.PRIMARY_MAP, b_2.d("Hot Startup - activity resumed"),
                MapMode.AUXILIARY_CLUSTER_MAP,
                b_2.d("Hot Startup - activity resumed: AUXILIARY_CLUSTER_MAP"));
    }

    /** Last label placed. */
    public static final ez_2 lastLabelPlaced = ez_2.l(
            MapMode.PRIMARY_MAP, b_2.d("OnLastLabelPlaced"),
            MapMode.AUXILIARY_CLUSTER_MAP, b_2.d("OnLastLabelPlaced: AUXILIARY_CLUSTER_MAP"));
}
