/*
 * Shared divider styling values. DEFAULT_SPEC is the divider color and EDGE_END, 1dp, its
 * thickness, as DividerLayoutBuilder binds them; EDGE_START is 0dp. The private specs are a
 * grey-based color pair and 8dp and 20dp spacings.
 */
package com.google.android.libraries.navigation.internal.jp;

import com.google.android.libraries.navigation.internal.aj.ColorPair;
import com.google.android.libraries.navigation.internal.resource.Color2;
import com.google.android.libraries.navigation.internal.resource.DimensionSpec;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;
import com.google.android.libraries.navigation.internal.resource.DrawableSpec;
import com.google.android.libraries.navigation.internal.resource.InsetDrawableSpec;
import com.google.android.libraries.navigation.internal.w.Colors;
import com.google.android.libraries.navigation.internal.legacy.ColorPalette;
import com.google.android.libraries.navigation.internal.legacy.Metrics;

public final class DividerConstants {
    public static final Color2 DEFAULT_SPEC = Metrics.getPairSpecC();
    public static final DimensionSpec EDGE_END = DimensionValue.ofDipPixels(1);
    public static final DimensionSpec EDGE_START = DimensionValue.ofDipPixels(0);
    private static final Color2 COMBINED_STYLE = new ColorPair(DrawableFactory2.of(Colors.GOOGLE_GREY100), ColorPalette.getSpecA());
    private static final DimensionSpec SPACING_SMALL = DimensionValue.ofDipPixels(8);
    private static final DimensionSpec SPACING_LARGE = DimensionValue.ofDipPixels(20);

    static {
        DrawableSpec aspectRatio = DrawableFactory.aspectRatio(DEFAULT_SPEC, EDGE_END);
        DimensionValue topInset = DimensionValue.ofDipPixels(0);
        DimensionValue bottomInset = DimensionValue.ofDipPixels(0);
        // The inset spec gets 20dp on both sides and 0dp on the two other edges around a 1dp
        // drawable in the default color.
        new InsetDrawableSpec(new Object[]{aspectRatio, SPACING_LARGE, topInset, SPACING_LARGE, bottomInset}, aspectRatio, SPACING_LARGE, topInset, SPACING_LARGE, bottomInset);
        DrawableFactory.aspectRatio(DEFAULT_SPEC, EDGE_END);
        DrawableFactory.aspectRatio(COMBINED_STYLE, SPACING_SMALL);
    }
}
