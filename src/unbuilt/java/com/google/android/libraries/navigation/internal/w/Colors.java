/*
 * Maps short names to color resource ids from the navigation library's R class, one constant per
 * resource, sorted by name. The values are ids, not colors, so they must be resolved through
 * Resources before use as ARGB ints.
 */
package com.google.android.libraries.navigation.internal.w;

import com.google.android.libraries.navigation.R;

/**
 * Color resource ids.
 */
public final class Colors {
	/**
	 * A constant with an alpha suffix points to a separate resource. Nothing here applies
	 * transparency, so the alpha comes only from the resource itself.
	 */
	public static final int BLUE200_ALPHA10 = R.color.mod_blue200_alpha10;
	public static final int DAYNIGHT_WHITE = R.color.mod_daynight_white;
	public static final int GOOGLE_BLACK = R.color.mod_google_black;
	public static final int GOOGLE_BLUE600 = R.color.mod_google_blue600;
	public static final int GOOGLE_BLUE700 = R.color.mod_google_blue700;
	public static final int GOOGLE_DARK_RED600 = R.color.mod_google_dark_red600;
	public static final int GOOGLE_GREEN600 = R.color.mod_google_green600;
	public static final int GOOGLE_GREEN700 = R.color.mod_google_green700;
	public static final int GOOGLE_GREEN900 = R.color.mod_google_green900;
	/**
	 * The grey constants follow string order, which puts GREY50 after GREY400 instead of ordering
	 * them by shade number.
	 */
	public static final int GOOGLE_GREY100 = R.color.mod_google_grey100;
	public static final int GOOGLE_GREY200 = R.color.mod_google_grey200;
	public static final int GOOGLE_GREY300 = R.color.mod_google_grey300;
	public static final int GOOGLE_GREY400 = R.color.mod_google_grey400;
	public static final int GOOGLE_GREY50 = R.color.mod_google_grey50;
	public static final int GOOGLE_GREY500 = R.color.mod_google_grey500;
	public static final int GOOGLE_GREY600 = R.color.mod_google_grey600;
	public static final int GOOGLE_GREY700 = R.color.mod_google_grey700;
	public static final int GOOGLE_GREY800 = R.color.mod_google_grey800;
	public static final int GOOGLE_GREY900 = R.color.mod_google_grey900;
	public static final int GOOGLE_RED300 = R.color.mod_google_red300;
	public static final int GOOGLE_RED400 = R.color.mod_google_red400;
	public static final int GOOGLE_RED500 = R.color.mod_google_red500;
	public static final int GOOGLE_RED600 = R.color.mod_google_red600;
	/**
	 * This is still a resource id, not the int 0 that Color.TRANSPARENT holds, so it cannot be
	 * passed where a color int is expected.
	 */
	public static final int GOOGLE_TRANSPARENT = R.color.mod_google_transparent;
	public static final int GOOGLE_WHITE = R.color.mod_google_white;
	public static final int GREY200_ALPHA10 = R.color.mod_grey200_alpha10;
	public static final int GREY650 = R.color.mod_grey650;
	public static final int GREY800_ALPHA10 = R.color.mod_grey800_alpha10;
	public static final int GREY900_ALPHA14 = R.color.mod_grey900_alpha14;
	/**
	 * The elevation variant is its own resource, and nothing in this class blends an elevation
	 * into GREY900.
	 */
	public static final int GREY900_WITH_ELEVATION_1 = R.color.mod_grey900_with_elevation_1;
	public static final int NIGHT_GREY50 = R.color.mod_night_grey50;
	public static final int WHITE_ALPHA10 = R.color.mod_white_alpha10;
}
