/*
 * Static factories that each turn one Colors constant into a Color2 through
 * DrawableFactory2.fromColor. Nothing is cached here, so each call goes through fromColor again;
 * Metrics and Icons combine these values into ColorPair instances.
 */
package com.google.android.libraries.navigation.internal.legacy;

import com.google.android.libraries.navigation.internal.w.Colors;
import com.google.android.libraries.navigation.internal.resource.Color2;
import com.google.android.libraries.navigation.internal.resource.DrawableFactory2;

/**
 * Legacy single colors.
 */
@Deprecated
public final class ColorPalette {

  public static Color2 black() {
    return DrawableFactory2.fromColor(Colors.BLACK);
  }
  public static Color2 blue600() {
    return DrawableFactory2.fromColor(Colors.BLUE600);
  }
  public static Color2 darkRed600() {
    return DrawableFactory2.fromColor(Colors.DARK_RED600);
  }
  public static Color2 green600() {
    return DrawableFactory2.fromColor(Colors.GREEN600);
  }
  public static Color2 green900() {
    return DrawableFactory2.fromColor(Colors.GREEN900);
  }
  /**
   * The greys are combined pairwise by Metrics in both orders: for example, grey200AndGrey800 puts
   * grey200 first, and the reversed grey800AndGrey200 is the text color Icons.getBoldStyle sets.
   */
  public static Color2 grey200() {
    return DrawableFactory2.fromColor(Colors.GREY200);
  }
  public static Color2 grey300() {
    return DrawableFactory2.fromColor(Colors.GREY300);
  }
  public static Color2 grey400() {
    return DrawableFactory2.fromColor(Colors.GREY400);
  }
  public static Color2 grey500() {
    return DrawableFactory2.fromColor(Colors.GREY500);
  }
  /**
   * grey650 and grey500 are paired both by Metrics.grey650AndGrey500 and inline by
   * Icons.getTitleBlockStyle.
   */
  public static Color2 grey650() {
    return DrawableFactory2.fromColor(Colors.GREY650);
  }
  public static Color2 grey700() {
    return DrawableFactory2.fromColor(Colors.GREY700);
  }
  public static Color2 grey800() {
    return DrawableFactory2.fromColor(Colors.GREY800);
  }
  public static Color2 grey900() {
    return DrawableFactory2.fromColor(Colors.GREY900);
  }
  public static Color2 red500() {
    return DrawableFactory2.fromColor(Colors.RED500);
  }
  public static Color2 red600() {
    return DrawableFactory2.fromColor(Colors.RED600);
  }
  public static Color2 transparent() {
    return DrawableFactory2.fromColor(Colors.TRANSPARENT);
  }
  /**
   * Metrics pairs white with grey900 in both orders, and Icons.getSubtitleBlockStyle puts it
   * second.
   */
  public static Color2 white() {
    return DrawableFactory2.fromColor(Colors.WHITE);
  }
}
