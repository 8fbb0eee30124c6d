package com.prilaria.utils;

import featureflags.FeatureFlag;

/**
 * Switches the courier home screen reads: the orders heatmap bar shows when the server offers it
 * unless this remote flag hides it.
 */
public final class AppFlags {

    private static final FeatureFlag.BooleanFlag HIDE_ORDERS_HEATMAP =
            new FeatureFlag.BooleanFlag("mobile.hide_orders_heatmap", false);

    private AppFlags() {
    }

    public static boolean isHeatmapHidden() {
        return HIDE_ORDERS_HEATMAP.isEnabled();
    }
}
