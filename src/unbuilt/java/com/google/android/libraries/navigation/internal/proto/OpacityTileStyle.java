/*
 * Serves one white label style, with no stroke or shadow, for every feature-set lookup by index,
 * and holds an alpha value. TileOverlayHandle.setOpacity writes the alpha and recolors the style
 * while holding the style's lock. The set is built once in the constructor, and getFeatureSet is
 * the only lookup that returns a value.
 */
package com.google.android.libraries.navigation.internal.proto;

import android.graphics.Color;

import com.google.android.libraries.navigation.internal.primitives.DataKey;
import com.google.android.libraries.navigation.internal.styling2.FeatureSet;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;
import com.google.android.libraries.navigation.internal.styling2.LabelStyleBuilder;
import com.google.android.libraries.navigation.internal.styling2.StyleResolver;

/**
 * Resolves styles for tiles. The opacity for all styles can be changed simultaneously.
 */
public final class OpacityTileStyle implements StyleResolver {
    /**
     * Also the lock that getFeatureSet and TileOverlayHandle.setOpacity synchronize on, so the
     * alpha and color change is seen as one step.
     */
    public final FeatureSet style;
    /**
     * Ranges 0 to 255 and starts fully opaque. setOpacity sets it to round(opacity * 255), so 0.5
     * gives round(127.5) = 128.
     */
    public int alpha = 255;

    public OpacityTileStyle() {
        LabelStyleBuilder builder = new LabelStyleBuilder();
        builder.hasStroke = false;
        builder.hasShadow = false;
        // White is only the starting color. The first setOpacity call replaces it with a color
        // whose four channels all equal the alpha.
        builder.color = Color.WHITE;
        style = FeatureSet.of(new LabelStyle(builder));
    }

    @Override
    public final FeatureSet getFeatureSetById(final long j) {
        throw new NullPointerException();
    }

    @Override
    public final FeatureSet getFeatureSet(final int n) {
        // The index is ignored, so every caller gets the same set and sees opacity changes made
        // through it.
        synchronized (style) {
            return style;
        }
    }

    @Override
    public final FeatureSet getFeatureSetForKey(final int i, final DataKey dataKey) {
        throw new NullPointerException();
    }

    @Override
    public final FeatureSet getFallbackFeatureSet(final int i) {
        throw new NullPointerException();
    }
}
