/*
 * Copies string resource ids from the library's R class into int constants for directions and
 * transit text. They cover accessibility labels for vehicle restrictions, alert prompts and
 * severity descriptions, bike-sharing actions, cycling route labels, step-list and proceed
 * phrases, height and weight units, and transit line formatting. Each field holds an id, not text;
 * resolving it through Resources gives the localized string.
 */
package com.google.android.libraries.navigation.internal.transitresources;

import com.google.android.libraries.navigation.R;

public final class StringResources {
   /**
    * Accessibility labels; height and weight restrictions each have a plain label and a separate
    * WithValue id.
    */
   public static final int accessibilityDirectionsStepListTo = R.string.ACCESSIBILITY_DIRECTIONS_STEP_LIST_TO;
   public static final int accessibilityLabelHazardousGoodsRestricted = R.string.ACCESSIBILITY_LABEL_HAZARDOUS_GOODS_RESTRICTED;
   public static final int accessibilityLabelHeightRestricted = R.string.ACCESSIBILITY_LABEL_HEIGHT_RESTRICTED;
   public static final int accessibilityLabelHeightRestrictedWithValue = R.string.ACCESSIBILITY_LABEL_HEIGHT_RESTRICTED_WITH_VALUE;
   public static final int accessibilityLabelTrucksRestricted = R.string.ACCESSIBILITY_LABEL_TRUCKS_RESTRICTED;
   public static final int accessibilityLabelWeightRestricted = R.string.ACCESSIBILITY_LABEL_WEIGHT_RESTRICTED;
   public static final int accessibilityLabelWeightRestrictedWithValue = R.string.ACCESSIBILITY_LABEL_WEIGHT_RESTRICTED_WITH_VALUE;
   public static final int alertDetailsCardClickablePrompt = R.string.ALERT_DETAILS_CARD_CLICKABLE_PROMPT;
   /**
    * The severity descriptions for alerts, information and warnings are separate ids, spread
    * through the alphabetical list.
    */
   public static final int alertSeverityContentDescription = R.string.ALERT_SEVERITY_CONTENT_DESCRIPTION;
   public static final int bikesharingReturnBike = R.string.BIKESHARING_RETURN_BIKE;
   public static final int bikesharingUnlockBike = R.string.BIKESHARING_UNLOCK_BIKE;
   public static final int bikesharingUnlockInX = R.string.BIKESHARING_UNLOCK_IN_X;
   /**
    * Cycling route labels: best route, fastest, four labels for less of something, and one for
    * more bike lanes.
    */
   public static final int cyclingRouteLabelBestRoute = R.string.CYCLING_ROUTE_LABEL_BEST_ROUTE;
   public static final int cyclingRouteLabelFastest = R.string.CYCLING_ROUTE_LABEL_FASTEST;
   public static final int cyclingRouteLabelLessHighways = R.string.CYCLING_ROUTE_LABEL_LESS_HIGHWAYS;
   public static final int cyclingRouteLabelLessSteepHills = R.string.CYCLING_ROUTE_LABEL_LESS_STEEP_HILLS;
   public static final int cyclingRouteLabelLessTraffic = R.string.CYCLING_ROUTE_LABEL_LESS_TRAFFIC;
   public static final int cyclingRouteLabelLessTurns = R.string.CYCLING_ROUTE_LABEL_LESS_TURNS;
   public static final int cyclingRouteLabelMoreBikeLanes = R.string.CYCLING_ROUTE_LABEL_MORE_BIKE_LANES;
   public static final int directionsProceedToMeters = R.string.DIRECTIONS_PROCEED_TO_METERS;
   public static final int directionsStepListTo = R.string.DIRECTIONS_STEP_LIST_TO;
   /**
    * Plain restriction texts matching the accessibility labels above; hazardous goods, height,
    * trucks and weight each have one.
    */
   public static final int hazardousGoodsRestricted = R.string.HAZARDOUS_GOODS_RESTRICTED;
   /**
    * Height units in feet, and in feet with inches, each in abbreviated and long form.
    */
   public static final int heightFeetAbbreviated = R.string.HEIGHT_FEET_ABBREVIATED;
   public static final int heightFeetInchesAbbreviated = R.string.HEIGHT_FEET_INCHES_ABBREVIATED;
   public static final int heightFeetInchesLongform = R.string.HEIGHT_FEET_INCHES_LONGFORM;
   public static final int heightFeetLongform = R.string.HEIGHT_FEET_LONGFORM;
   public static final int heightRestricted = R.string.HEIGHT_RESTRICTED;
   public static final int informationSeverityContentDescription = R.string.INFORMATION_SEVERITY_CONTENT_DESCRIPTION;
   public static final int noticeEffectiveRange = R.string.NOTICE_EFFECTIVE_RANGE;
   /**
    * Transit line list formatting, with one id for several lines and one for the last line,
    * followed by the separator placed between steps.
    */
   public static final int transitLineFormatLastLine = R.string.TRANSIT_LINE_FORMAT_LAST_LINE;
   public static final int transitLineFormatMultipleLines = R.string.TRANSIT_LINE_FORMAT_MULTIPLE_LINES;
   public static final int transitStepSeparator = R.string.TRANSIT_STEP_SEPARATOR;
   public static final int trucksRestricted = R.string.TRUCKS_RESTRICTED;
   public static final int warningSeverityContentDescription = R.string.WARNING_SEVERITY_CONTENT_DESCRIPTION;
   public static final int weightRestricted = R.string.WEIGHT_RESTRICTED;
   /**
    * Short-ton weight units, in abbreviated and long form.
    */
   public static final int weightShortTonsAbbreviated = R.string.WEIGHT_SHORT_TONS_ABBREVIATED;
   public static final int weightShortTonsLongform = R.string.WEIGHT_SHORT_TONS_LONGFORM;
}
