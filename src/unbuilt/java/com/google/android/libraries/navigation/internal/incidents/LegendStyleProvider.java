/*
 * Draws legend polylines. registerStyles adds the three styles held by a StyleSupplier to a
 * renderer. createOverlays turns each polyline request into a single overlay drawn with one of
 * those styles, chosen by refinement and highlight.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.navigation.internal.collect.Equality;
import com.google.android.libraries.navigation.internal.ob.PathSampler;
import com.google.android.libraries.navigation.internal.messages5.FlagLookup;
import com.google.android.libraries.navigation.internal.messages5.ValueFlags;
import com.google.android.libraries.navigation.internal.rendering.IncidentRenderer;
import com.google.android.libraries.navigation.internal.nz.OverlayGroup;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;

import java.util.List;

/** Creates polyline overlays drawn with one of the three legend styles. */
public final class LegendStyleProvider implements PolylineRenderer {

    private final LegendStyles styles;
    private final PathSampler renderer;

    public LegendStyleProvider(final LegendStyles styles, final PathSampler renderer) {
        this.styles = styles;
        this.renderer = renderer;
    }

    @Override
    public final void registerStyles(final IncidentRenderer renderer) {
        // The LegendStyles passed in must be a StyleSupplier, or both methods throw
        // ClassCastException.
        final StyleSupplier styles2 = (StyleSupplier) this.styles;

        renderer.addStyle(styles2.primary);
        renderer.addStyle(styles2.secondary);
        renderer.addStyle(styles2.tertiary);
    }

    @Override
    public final List<OverlayGroup> createOverlays(
            final PolylineRequest polyline,
            final boolean isRefined,
            final int elapsedMillis) {
        final StyleSupplier styles2 = (StyleSupplier) this.styles;

        // Refined and highlighted selects primary, refined but not highlighted selects secondary,
        // and unrefined selects tertiary regardless of highlight.
        final ResourceHandle style =
                isRefined
                        ? ((polyline.highlighted) ? styles2.primary : styles2.secondary)
                        : styles2.tertiary;
        // Default flag lookups and value flags are passed, so only the points and the style vary
        // between overlays.
        final OverlayGroup overlay = this.renderer.createOverlay(
                polyline.points,
                style,
                FlagLookup.DEFAULT,
                FlagLookup.DEFAULT,
                ValueFlags.DEFAULT_INSTANCE);
        return Equality.listOf(new OverlayGroup[] {overlay});
    }
}
