/*
 * Static factories that each pair two colors into a new ColorPair, first color then second, as the
 * method name orders them. All but whiteAndGrey900 are declared to return Color2, which compiles
 * because ColorPair is a Color2, so a pair can be passed where one color is expected, as
 * LegacyNavStyles and Icons do.
 */
package com.google.android.libraries.navigation.internal.legacy;

import com.google.android.libraries.navigation.internal.aj.ColorPair;
import com.google.android.libraries.navigation.internal.w.Colors;
import com.google.android.libraries.navigation.internal.resource.Color2;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;

/**
 * Legacy color pairs.
 */
@Deprecated
public final class Metrics {

  /**
   * The only method here that keeps the ColorPair return type.
   */
  public static ColorPair whiteAndGrey900() {
    ColorPair pair = new ColorPair(
        ColorPalette.white(), ColorPalette.grey900());
    return pair;
  }

  public static Color2 grey200AndGrey800() {
    ColorPair pair = new ColorPair(
        ColorPalette.grey200(), ColorPalette.grey800());
    return pair;
  }

  public static Color2 grey300AndGrey700() {
    ColorPair pair = new ColorPair(
        ColorPalette.grey300(), ColorPalette.grey700());
    return pair;
  }

  /**
   * The only pair not built from ColorPalette, which has no GREY50 or NIGHT_GREY50 factory, so it
   * calls DrawableFactory2 directly.
   */
  public static Color2 grey50AndNightGrey50() {
    ColorPair pair = new ColorPair(
        DrawableFactory2.fromColor(Colors.GREY50),
        DrawableFactory2.fromColor(Colors.NIGHT_GREY50));
    return pair;
  }

  public static Color2 grey650AndGrey500() {
    ColorPair pair = new ColorPair(
        ColorPalette.grey650(), ColorPalette.grey500());
    return pair;
  }

  public static Color2 grey700AndGrey300() {
    ColorPair pair = new ColorPair(
        ColorPalette.grey700(), ColorPalette.grey300());
    return pair;
  }

  public static Color2 grey800AndGrey200() {
    ColorPair pair = new ColorPair(
        ColorPalette.grey800(), ColorPalette.grey200());
    return pair;
  }

  public static Color2 grey900AndWhite() {
    ColorPair pair = new ColorPair(
        ColorPalette.grey900(), ColorPalette.white());
    return pair;
  }
}
