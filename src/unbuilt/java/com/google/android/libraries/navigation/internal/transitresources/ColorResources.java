/*
 * Copies five color resource ids into constants: yellow traffic text in normal and night mode,
 * plus the default background, foreground and stroke of transit line spans. Each holds an id, not
 * a color value.
 */
package com.google.android.libraries.navigation.internal.transitresources;

import com.google.android.libraries.navigation.R;

public final class ColorResources {
   public static final int directionsYellowTrafficNightModeText = R.color.directions_yellowtraffic_nightmode_text;
   public static final int directionsYellowTrafficText = R.color.directions_yellowtraffic_text;
   public static final int transitLineSpanDefaultBackground = R.color.transit_line_span_default_background;
   public static final int transitLineSpanDefaultForeground = R.color.transit_line_span_default_foreground;
   public static final int transitLineSpanDefaultStroke = R.color.transit_line_span_default_stroke;
}
