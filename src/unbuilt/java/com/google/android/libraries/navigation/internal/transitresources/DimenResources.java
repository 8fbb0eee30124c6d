/*
 * Copies six dimension resource ids for transit lines: alternate-triangle width and overlap, the
 * corner radii of the two name-box borders, name-box padding and stroke width. They are ids;
 * Resources converts them to pixel sizes.
 */
package com.google.android.libraries.navigation.internal.transitresources;

import com.google.android.libraries.navigation.R;

public final class DimenResources {
   public static final int transitLineAlternateTriangleWidth = R.dimen.transit_line_alternate_triangle_width;
   public static final int transitLineModAlternateTriangleOverlap = R.dimen.transit_line_mod_alternate_triangle_overlap;
   public static final int transitLineNameModBoxBorderCornerRadius = R.dimen.transit_line_name_mod_box_border_corner_radius;
   public static final int transitLineNameModBoxPadding = R.dimen.transit_line_name_mod_box_padding;
   public static final int transitLineNameSlashBorderCornerRadius = R.dimen.transit_line_name_slash_border_corner_radius;
   public static final int transitLineStrokeWidth = R.dimen.transit_line_stroke_width;
}
