/*
 * Gives readable names to the drawable resource IDs generated in R, so that dots, cones, arrows,
 * chevrons and compass images can be referenced through one class. Each field is a plain int
 * copied from R.drawable when the class is initialized. Nothing is loaded or decoded here, so a
 * caller must still resolve the ID through Android's Resources or a Context to get an actual
 * Drawable. Fields come in sets that differ only by a suffix such as Satellite, MapColors2 or
 * Night. No code here picks one variant over another; whoever reads these fields makes that
 * choice.
 */
package com.google.android.libraries.navigation.internal.eb;

import com.google.android.libraries.navigation.R;

/**
 * Every right-hand side must name a drawable that exists in the library's resources, because
 * R.drawable only has fields for bundled files; deleting a drawable without deleting its line here
 * stops the build. The values are build-generated IDs that can change between builds, so compare
 * them only at runtime and never persist them.
 */
public final class MapDrawables {
    public static final int whiteDot = R.drawable.white_dot;

    /**
     * Only driving has a red variant. Biking, walking, taxi and two-wheeler below offer just blue
     * and grey, so a lookup keyed by mode and colour finds no red entry for them.
     */
    public static final int driveBlueDot = R.drawable.drive_blue_dot;
    public static final int driveGreyDot = R.drawable.drive_grey_dot;
    public static final int driveRedDot = R.drawable.drive_red_dot;

    public static final int bikingBlueDot = R.drawable.biking_blue_dot;
    public static final int bikingGreyDot = R.drawable.biking_grey_dot;

    public static final int walkingBlueDot = R.drawable.walking_blue_dot;
    public static final int walkingGreyDot = R.drawable.walking_grey_dot;

    public static final int taxiBlueDot = R.drawable.taxi_blue_dot;
    public static final int taxiGreyDot = R.drawable.taxi_grey_dot;

    public static final int twoWheelerBlueDot = R.drawable.two_wheeler_blue_dot;
    public static final int twoWheelerGreyDot = R.drawable.two_wheeler_grey_dot;

    public static final int newGrayDot = R.drawable.new_gray_dot;
    public static final int newBlueDotGlow = R.drawable.new_blue_dot_glow;
    public static final int newBlueDotGlowMapColors2 = R.drawable.new_blue_dot_glow_map_colors2;

    public static final int newBlueDot = R.drawable.new_blue_dot;
    public static final int newDirectionPointer = R.drawable.new_direction_pointer;

    public static final int incognitoArrow = R.drawable.incognito_arrow;
    public static final int incognitoDotGlow = R.drawable.incognito_dot_glow;
    public static final int incognitoDot = R.drawable.incognito_dot;

    /**
     * The four cone sizes differ only by the suffix 60, 90, 120 or 150. The incognito set has
     * plain and Satellite forms but, unlike the blue cones below, no MapColors2 forms.
     */
    public static final int incognitoCone60 = R.drawable.incognito_cone_60;
    public static final int incognitoCone90 = R.drawable.incognito_cone_90;
    public static final int incognitoCone120 = R.drawable.incognito_cone_120;
    public static final int incognitoCone150 = R.drawable.incognito_cone_150;

    public static final int incognitoCone60Satellite = R.drawable.incognito_cone_60_satellite;
    public static final int incognitoCone90Satellite = R.drawable.incognito_cone_90_satellite;
    public static final int incognitoCone120Satellite = R.drawable.incognito_cone_120_satellite;
    public static final int incognitoCone150Satellite = R.drawable.incognito_cone_150_satellite;


    public static final int blueArrow = R.drawable.blue_arrow;
    public static final int blueArrowMapColors2 = R.drawable.blue_arrow_map_colors2;

    /**
     * Blue cones come in four parallel sets that use the same four suffixes: plain, MapColors2,
     * Satellite, and Satellite with MapColors2. Adding a size therefore takes four new lines if
     * every set is to stay complete.
     */
    public static final int blueCone60 = R.drawable.blue_cone_60;
    public static final int blueCone90 = R.drawable.blue_cone_90;
    public static final int blueCone120 = R.drawable.blue_cone_120;
    public static final int blueCone150 = R.drawable.blue_cone_150;

    public static final int blueCone60MapColors2 = R.drawable.blue_cone_60_map_colors2;
    public static final int blueCone90MapColors2 = R.drawable.blue_cone_90_map_colors2;
    public static final int blueCone120MapColors2 = R.drawable.blue_cone_120_map_colors2;
    public static final int blueCone150MapColors2 = R.drawable.blue_cone_150_map_colors2;

    public static final int blueCone60Satellite = R.drawable.blue_cone_60_satellite;
    public static final int blueCone90Satellite = R.drawable.blue_cone_90_satellite;
    public static final int blueCone120Satellite = R.drawable.blue_cone_120_satellite;
    public static final int blueCone150Satellite = R.drawable.blue_cone_150_satellite;

    public static final int blueCone60SatelliteMapColors2 = R.drawable.blue_cone_60_satellite_map_colors2;
    public static final int blueCone90SatelliteMapColors2 = R.drawable.blue_cone_90_satellite_map_colors2;
    public static final int blueCone120SatelliteMapColors2 = R.drawable.blue_cone_120_satellite_map_colors2;
    public static final int blueCone150SatelliteMapColors2 = R.drawable.blue_cone_150_satellite_map_colors2;

    public static final int liteNavGlow = R.drawable.lite_nav_glow;
    public static final int liteNavChevron = R.drawable.lite_nav_chevron;
    public static final int liteNavGrayChevron = R.drawable.lite_nav_gray_chevron;
    public static final int newLiteNavGlow = R.drawable.new_lite_nav_glow;
    public static final int newLiteNavChevron = R.drawable.new_lite_nav_chevron;

    /**
     * Chevron fields combine a base name with optional Night and MapColors2 suffixes, but not
     * every combination exists. For example, chevronNavigationDisc has a Night form and a Night
     * MapColors2 form but no plain MapColors2 form, and bearinglessGpsLostChevron has no Night
     * form. A lookup that combines both flags finds no field for those pairings.
     */
    public static final int bearinglessChevron = R.drawable.bearingless_navigation_chevron;
    public static final int bearinglessChevronNight = R.drawable.bearingless_navigation_chevron_night;
    public static final int bearinglessChevronMapColors2 = R.drawable.bearingless_navigation_chevron_map_colors2;
    public static final int bearinglessChevronNightMapColors2 = R.drawable.bearingless_navigation_chevron_night_map_colors2;
    public static final int bearinglessGpsLostChevron = R.drawable.bearingless_gpslost_navigation_chevron;
    public static final int chevronGhostNavigationChevronNight = R.drawable.chevron_ghost_navigation_chevron_night;
    public static final int chevronGpsLostNightDisc = R.drawable.chevron_gpslost_night_disc;
    public static final int chevronNavigationChevron = R.drawable.chevron_navigation_chevron;
    public static final int chevronNavigationChevronMapColors2 = R.drawable.chevron_navigation_chevron_map_colors2;
    public static final int chevronNavigationChevronNight = R.drawable.chevron_navigation_chevron_night;
    public static final int chevronNavigationChevronNightMapColors2 = R.drawable.chevron_navigation_chevron_night_map_colors2;
    public static final int chevronNavigationDisc = R.drawable.chevron_navigation_disc;
    public static final int chevronNavigationDiscNight = R.drawable.chevron_navigation_disc_night;
    public static final int chevronNavigationDiscNightMapColors2 = R.drawable.chevron_navigation_disc_night_map_colors2;
    public static final int blueDotPulsate = R.drawable.blue_dot_pulsate;
    public static final int blueDotPulsateMapColors2 = R.drawable.blue_dot_pulsate_map_colors2;
    /**
     * The travelModeBlue set repeats the arrow and the four cone sizes in plain and Satellite
     * forms only, with no MapColors2 forms.
     */
    public static final int travelModeBlueArrow = R.drawable.travel_mode_blue_arrow;
    public static final int travelModeBlueCone60 = R.drawable.travel_mode_blue_cone_60;
    public static final int travelModeBlueCone90 = R.drawable.travel_mode_blue_cone_90;
    public static final int travelModeBlueCone120 = R.drawable.travel_mode_blue_cone_120;
    public static final int travelModeBlueCone150 = R.drawable.travel_mode_blue_cone_150;
    public static final int travelModeBlueCone60Satellite = R.drawable.travel_mode_blue_cone_60_satellite;
    public static final int travelModeBlueCone90Satellite = R.drawable.travel_mode_blue_cone_90_satellite;
    public static final int travelModeBlueCone120Satellite = R.drawable.travel_mode_blue_cone_120_satellite;
    public static final int travelModeBlueCone150Satellite = R.drawable.travel_mode_blue_cone_150_satellite;

    /**
     * Compass button selector.
     */
    public static final int buttonCompassSelector = R.drawable.button_compass_selector;

    /**
     * Night-mode compass button selector.
     */
    public static final int buttonCompassNightSelector = R.drawable.button_compass_night_selector;

    /**
     * The field names spell out the full resource name in camel case, so the trailing digits
     * belong to the resource name and are not a size value used by this class.
     */
    public static final int quantumIcGpsNotFixedGrey60018 =
      R.drawable.quantum_ic_gps_not_fixed_grey600_18;
    public static final int quantumIcCheckCircleBlankWhite24 =
      R.drawable.quantum_ic_check_circle_blank_white_24;
}
