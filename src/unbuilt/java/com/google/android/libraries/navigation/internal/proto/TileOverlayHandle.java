/*
 * Lets a caller change the opacity and visibility of one overlay built by TileOverlayFactory.
 * Opacity goes through the overlay's own OpacityTileStyle: under the style's lock it rewrites the
 * alpha and the label color and clears the label's cached state. The overlay is invalidated
 * afterwards, so the next draw uses the new color.
 */
package com.google.android.libraries.navigation.internal.proto;

import android.graphics.Color;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.overlay.IndoorTileOverlay;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;
import com.google.android.libraries.navigation.internal.tiles.TileSource;

/**
 * A handle to a tile overlay.
 *
 * @see IndoorTileOverlay
 */
public final class TileOverlayHandle {
    public final IndoorTileOverlay overlay;
    public final TileSource dataSource;
    private final OpacityTileStyle styleState;

    public TileOverlayHandle(final IndoorTileOverlay overlay, final TileSource tileSource,
                            final OpacityTileStyle styleState) {
        this.overlay = overlay;
        this.dataSource = tileSource;
        this.styleState = styleState;
    }

    public final void setOpacity(final float opacity) {
        // The range check runs before any state changes, so a value such as 1.2f fails and leaves
        // the alpha and color as they were.
        Preconditions.checkArgument(opacity >= 0.0f && opacity <= 1.0f, "opacity not in range [0.0f, 1.0f]");
        OpacityTileStyle styleState = this.styleState;
        Preconditions.checkArgument(opacity >= 0.0f && opacity <= 1.0f, "opacity not in range [0.0f, 1.0f]");
        synchronized (styleState.style) {
            // For example, 0.25 gives round(63.75) = 64.
            styleState.alpha = Math.round(opacity * 255.0f);
            LabelStyle labelStyle = styleState.style.getStyle();
            int intValue = styleState.alpha;
            // All four channels take the alpha, so 1.0 gives opaque white and 0.25 gives argb(64,
            // 64, 64, 64).
            int argb = Color.argb(intValue, intValue, intValue, intValue);
            synchronized (labelStyle.lock) {
                labelStyle.color = argb;
            }
            // Drops the state cached from the old color, after the color has been written.
            labelStyle.cachedState = null;
        }
        // Runs after both locks are released.
        overlay.invalidate();
    }

    public final void setVisible(final boolean visible) {
        overlay.setVisible(visible);
    }
}
