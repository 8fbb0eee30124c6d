/*
 * Gathers drawable resource IDs for the navigation UI as named int fields copied from R.drawable.
 * These cover animated buttons, generic exits, compass parts, prompt backgrounds, shadows and
 * speed-limit backgrounds. Nothing is inflated here: each value must be passed to Resources or a
 * view setter to obtain the image. Night forms are separate fields, so the theme choice rests with
 * the caller.
 */
package com.google.android.libraries.navigation.internal.ed;

import com.google.android.libraries.navigation.R;

/**
 * Drawable resources.
 */
public final class NavDrawables {
    public static final int animatedCheck = R.drawable.animated_check;

    public static final int animatedClose = R.drawable.animated_close;

    public static final int animatedConfirmButton = R.drawable.animated_confirm_button;

    public static final int animatedDenyButton = R.drawable.animated_deny_button;

    /**
     * The three generic exit drawables cover left, right and unknown. A caller that maps a side
     * onto them has the unknown one available when the side is neither left nor right.
     */
    public static final int daGenericExitLeft = R.drawable.da_generic_exit_left;

    public static final int daGenericExitRight = R.drawable.da_generic_exit_right;

    public static final int daGenericExitUnknown = R.drawable.da_generic_exit_unknown;

    /** Compass */
    public static final int icCompassNeedle = R.drawable.ic_compass_needle;

    /** Compass */
    public static final int icCompassNorth = R.drawable.ic_compass_north;

    /** Night mode compass */
    public static final int icCompassNorthNight = R.drawable.ic_compass_north_night;

    /**
     * Day and night forms are kept as separate fields here and in the compass, report-incident and
     * speed-limit entries, and no code in this class switches between them. icQuThenGrey has no
     * night counterpart, unlike icQuThenGreen.
     */
    public static final int icQuNavAlternatesDay = R.drawable.ic_qu_nav_alternates_day;

    public static final int icQuNavAlternatesNight = R.drawable.ic_qu_nav_alternates_night;

    public static final int icQuSbTraffic = R.drawable.ic_qu_sb_traffic;

    /** Shadow */
    public static final int icQuShadow135c = R.drawable.ic_qu_shadow_135c;

    public static final int icQuSwapHorizontal = R.drawable.ic_qu_swap_horizontal;

    public static final int icQuThenGreen = R.drawable.ic_qu_then_green;

    public static final int icQuThenGreenNight = R.drawable.ic_qu_then_green_night;

    public static final int icQuThenGrey = R.drawable.ic_qu_then_grey;

    /** Resume Navigation */
    public static final int icResume = R.drawable.ic_resume;

    /** Report incident icon */
    public static final int icTriangleReportIncidentDay32 = R.drawable.ic_triangle_report_incident_day_32;

    /** Report incident icon during Night */
    public static final int icTriangleReportIncidentNight32 = R.drawable.ic_triangle_report_incident_night_32;
    
    /** Navigation notification icon */
    public static final int navNotificationIcon = R.drawable.nav_notification_icon;
    
    /** Rounded corner background */
    public static final int navPromptAboveShadowRoundedCorners = R.drawable.nav_prompt_above_shadow_rounded_corners;
    
    /**
     * Shadow at 12% opacity.
     */
    public static final int quShadowOpacity12 = R.drawable.qu_shadow_opacity12;
    
    /**
     * A Quantum close button.
     */
    public static final int quantumIcCloseWhite36 = R.drawable.quantum_ic_close_white_36;
    
    /** Speed limit background on day theme */
    public static final int redesignedSpeedlimitNaBg = R.drawable.redesigned_speedlimit_na_bg;

    /** Speed limit background on night theme */
    public static final int redesignedSpeedlimitNaBgNight = R.drawable.redesigned_speedlimit_na_bg_night;

    /** Speed limit background on day theme */
    public static final int redesignedSpeedlimitWorldBg = R.drawable.redesigned_speedlimit_world_bg;

    /** Speed limit background on night theme */
    public static final int redesignedSpeedlimitWorldBgNight = R.drawable.redesigned_speedlimit_world_bg_night;    
}
