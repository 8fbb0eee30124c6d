/*
 * Collects int ids for the navigation UI into one final class, each field taking the value of the
 * same-named field of R.string when the class is initialized, so callers need only this import.
 * The fields are kept in ASCII order of their names. In this document IncidentUiHelper reads the
 * REPORT_INCIDENT_PROMPT_ triples, choosing one of three variants per incident kind in its three
 * switch methods.
 */
package com.google.android.libraries.navigation.internal.ed;

import com.google.android.libraries.navigation.R;

public final class IncidentStringIds {
    /**
     * The DA_ fields come first because 'A' sorts before 'O' in DONE. A new field goes by ASCII
     * order of its name, where the underscore sorts after capital letters, as with SPEEDOMETER_
     * placed before SPEED_LIMIT_ further down.
     */
    public static final int DA_AT = R.string.DA_AT;
    public static final int DA_DATA_CONNECTION_LOST = R.string.DA_DATA_CONNECTION_LOST;
    public static final int DA_DESTINATION_REACHED = R.string.DA_DESTINATION_REACHED;
    public static final int DA_EXIT_NAME = R.string.DA_EXIT_NAME;
    public static final int DA_EXIT_NUMBER = R.string.DA_EXIT_NUMBER;
    public static final int DA_EXPANDED_NOTIFICATION_SUBTEXT = R.string.DA_EXPANDED_NOTIFICATION_SUBTEXT;
    public static final int DA_LOCKSCREEN_NOTIFICATION_DIRECTIONS = R.string.DA_LOCKSCREEN_NOTIFICATION_DIRECTIONS;
    public static final int DA_LOCKSCREEN_NOTIFICATION_SUBTEXT = R.string.DA_LOCKSCREEN_NOTIFICATION_SUBTEXT;
    public static final int DA_NAME_DELIMITER = R.string.DA_NAME_DELIMITER;
    public static final int DA_NOTIFICATION_STEP_FORMAT = R.string.DA_NOTIFICATION_STEP_FORMAT;
    public static final int DA_ONTO = R.string.DA_ONTO;
    public static final int DA_REROUTING = R.string.DA_REROUTING;
    public static final int DA_ROUTE_PREFIXES = R.string.DA_ROUTE_PREFIXES;
    public static final int DA_ROUTE_SUFFIXES = R.string.DA_ROUTE_SUFFIXES;
    /**
     * Twenty fields form four parallel sets, CONTINUE_FOR, CONTINUE_ON_ROAD_FOR, IN and
     * YOUR_DESTINATION_IS_..._AHEAD, each with one field for each of the same five distances.
     * Within a set the order is A_HALF, A_QUARTER, ONE_AND_A_HALF_KILOMETERS,
     * ONE_AND_A_HALF_MILES, THREE_QUARTERS, which is the alphabetical order rather than the order
     * of the distances.
     */
    public static final int DA_SPEECH_CONTINUE_FOR_A_HALF_MILE = R.string.DA_SPEECH_CONTINUE_FOR_A_HALF_MILE;
    public static final int DA_SPEECH_CONTINUE_FOR_A_QUARTER_MILE = R.string.DA_SPEECH_CONTINUE_FOR_A_QUARTER_MILE;
    public static final int DA_SPEECH_CONTINUE_FOR_ONE_AND_A_HALF_KILOMETERS = R.string.DA_SPEECH_CONTINUE_FOR_ONE_AND_A_HALF_KILOMETERS;
    public static final int DA_SPEECH_CONTINUE_FOR_ONE_AND_A_HALF_MILES = R.string.DA_SPEECH_CONTINUE_FOR_ONE_AND_A_HALF_MILES;
    public static final int DA_SPEECH_CONTINUE_FOR_THREE_QUARTERS_OF_A_MILE = R.string.DA_SPEECH_CONTINUE_FOR_THREE_QUARTERS_OF_A_MILE;
    /**
     * Second set: the same five distances as the CONTINUE_FOR set, in the same order, with ON_ROAD
     * inserted into each name.
     */
    public static final int DA_SPEECH_CONTINUE_ON_ROAD_FOR_A_HALF_MILE = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_A_HALF_MILE;
    public static final int DA_SPEECH_CONTINUE_ON_ROAD_FOR_A_QUARTER_MILE = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_A_QUARTER_MILE;
    public static final int DA_SPEECH_CONTINUE_ON_ROAD_FOR_ONE_AND_A_HALF_KILOMETERS = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_ONE_AND_A_HALF_KILOMETERS;
    public static final int DA_SPEECH_CONTINUE_ON_ROAD_FOR_ONE_AND_A_HALF_MILES = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_ONE_AND_A_HALF_MILES;
    public static final int DA_SPEECH_CONTINUE_ON_ROAD_FOR_THREE_QUARTERS_OF_A_MILE = R.string.DA_SPEECH_CONTINUE_ON_ROAD_FOR_THREE_QUARTERS_OF_A_MILE;
    /**
     * Third set: the same five distances again, with IN in place of CONTINUE_FOR.
     */
    public static final int DA_SPEECH_IN_A_HALF_MILE = R.string.DA_SPEECH_IN_A_HALF_MILE;
    public static final int DA_SPEECH_IN_A_QUARTER_MILE = R.string.DA_SPEECH_IN_A_QUARTER_MILE;
    public static final int DA_SPEECH_IN_ONE_AND_A_HALF_KILOMETERS = R.string.DA_SPEECH_IN_ONE_AND_A_HALF_KILOMETERS;
    public static final int DA_SPEECH_IN_ONE_AND_A_HALF_MILES = R.string.DA_SPEECH_IN_ONE_AND_A_HALF_MILES;
    public static final int DA_SPEECH_IN_THREE_QUARTERS_OF_A_MILE = R.string.DA_SPEECH_IN_THREE_QUARTERS_OF_A_MILE;
    public static final int DA_SPEECH_LOST_GPS = R.string.DA_SPEECH_LOST_GPS;
    public static final int DA_SPEECH_YOU_SHOULD_GET_THERE_BY = R.string.DA_SPEECH_YOU_SHOULD_GET_THERE_BY;
    public static final int DA_SPEECH_YOU_WILL_NOW_ARRIVE_AT = R.string.DA_SPEECH_YOU_WILL_NOW_ARRIVE_AT;
    public static final int DA_STAY_ON_ROAD_PRIMARY = R.string.DA_STAY_ON_ROAD_PRIMARY;
    public static final int DA_STAY_ON_ROAD_SECONDARY_MANEUVER = R.string.DA_STAY_ON_ROAD_SECONDARY_MANEUVER;
    public static final int DA_THEN = R.string.DA_THEN;
    public static final int DA_TOWARD = R.string.DA_TOWARD;
    /**
     * Fourth set: the distance sits in the middle of the name, with AHEAD after it. These five
     * fields sort to the end of the DA_ group, apart from the other three sets.
     */
    public static final int DA_YOUR_DESTINATION_IS_A_HALF_MILE_AHEAD = R.string.DA_YOUR_DESTINATION_IS_A_HALF_MILE_AHEAD;
    public static final int DA_YOUR_DESTINATION_IS_A_QUARTER_MILE_AHEAD = R.string.DA_YOUR_DESTINATION_IS_A_QUARTER_MILE_AHEAD;
    public static final int DA_YOUR_DESTINATION_IS_ONE_AND_A_HALF_KILOMETERS_AHEAD = R.string.DA_YOUR_DESTINATION_IS_ONE_AND_A_HALF_KILOMETERS_AHEAD;
    public static final int DA_YOUR_DESTINATION_IS_ONE_AND_A_HALF_MILES_AHEAD = R.string.DA_YOUR_DESTINATION_IS_ONE_AND_A_HALF_MILES_AHEAD;
    public static final int DA_YOUR_DESTINATION_IS_THREE_QUARTERS_OF_A_MILE_AHEAD = R.string.DA_YOUR_DESTINATION_IS_THREE_QUARTERS_OF_A_MILE_AHEAD;
    public static final int DONE = R.string.DONE;
    public static final int DRIVING_MODE_NOTIFICATION_DRIVING_WITH_NO_CURRENT_ROAD = R.string.DRIVING_MODE_NOTIFICATION_DRIVING_WITH_NO_CURRENT_ROAD;
    public static final int DURATION_AND_DISTANCE_TO_DESTINATION = R.string.DURATION_AND_DISTANCE_TO_DESTINATION;
    public static final int DURATION_AND_DISTANCE_WITH_DESTINATION = R.string.DURATION_AND_DISTANCE_WITH_DESTINATION;
    public static final int EYES_FREE_MODE_REROUTE_NOTIFICATION = R.string.EYES_FREE_MODE_REROUTE_NOTIFICATION;
    /**
     * This field sorts under INCIDENT_ rather than among the REPORT_INCIDENT_PROMPT_ fields, so it
     * is not one of the per-kind triples.
     */
    public static final int INCIDENT_CALLOUT_PROMPT_REPORTED_TEXT = R.string.INCIDENT_CALLOUT_PROMPT_REPORTED_TEXT;
    public static final int INITIAL_NOTIFICATION_CONTENT_TITLE = R.string.INITIAL_NOTIFICATION_CONTENT_TITLE;
    public static final int MENU_SHOW_REPORT_INCIDENT = R.string.MENU_SHOW_REPORT_INCIDENT;
    public static final int MIDTRIP_UGC_COOLDOWN_HEADER_TEXT = R.string.MIDTRIP_UGC_COOLDOWN_HEADER_TEXT;
    public static final int MIDTRIP_UGC_COOLDOWN_TEXT = R.string.MIDTRIP_UGC_COOLDOWN_TEXT;
    public static final int MIDTRIP_UGC_VOTE_CAN_YOU_SEE_THIS = R.string.MIDTRIP_UGC_VOTE_CAN_YOU_SEE_THIS;
    public static final int MIDTRIP_UGC_VOTE_IS_THE_ROAD_CLOSED = R.string.MIDTRIP_UGC_VOTE_IS_THE_ROAD_CLOSED;
    public static final int MIDTRIP_UGC_VOTE_NO = R.string.MIDTRIP_UGC_VOTE_NO;
    public static final int MIDTRIP_UGC_VOTE_SAFETY_TEXT = R.string.MIDTRIP_UGC_VOTE_SAFETY_TEXT;
    public static final int MIDTRIP_UGC_VOTE_SENT_FEEDBACK = R.string.MIDTRIP_UGC_VOTE_SENT_FEEDBACK;
    public static final int MIDTRIP_UGC_VOTE_YES = R.string.MIDTRIP_UGC_VOTE_YES;
    public static final int NAVIGATION_STEP_LIST_DISTANCE_TO_NEXT_STEP = R.string.NAVIGATION_STEP_LIST_DISTANCE_TO_NEXT_STEP;
    /**
     * POI_PROMPT_ pairs each message with an _ACTION field, once for ADD_STOP and once for
     * NAVIGATE.
     */
    public static final int POI_PROMPT_ADD_STOP = R.string.POI_PROMPT_ADD_STOP;
    public static final int POI_PROMPT_ADD_STOP_ACTION = R.string.POI_PROMPT_ADD_STOP_ACTION;
    public static final int POI_PROMPT_NAVIGATE = R.string.POI_PROMPT_NAVIGATE;
    public static final int POI_PROMPT_NAVIGATE_ACTION = R.string.POI_PROMPT_NAVIGATE_ACTION;
    public static final int PROMPT_CANCEL = R.string.PROMPT_CANCEL;
    public static final int PROMPT_DISMISS = R.string.PROMPT_DISMISS;
    public static final int RECENTER_FOLLOW_MODE = R.string.RECENTER_FOLLOW_MODE;
    /**
     * Eight incident kinds each have three fields: the bare name, _REPORTED and _REPORTING.
     * IncidentUiHelper.getPrimaryIconResId returns the bare field, getSecondaryIconResId returns
     * the _REPORTED one and getTertiaryIconResId returns the _REPORTING one. For example, argument
     * 4 gives kind 3 and so SPEED_TRAP, SPEED_TRAP_REPORTED or SPEED_TRAP_REPORTING. Their switch
     * order is ACCIDENT, CAMERA, SPEED_TRAP, JAM, CONSTRUCTION, LANE_CLOSURE, DISABLED_VEHICLE,
     * OBJECT_ON_ROAD, which is not the alphabetical order used here. A new kind needs its three
     * fields here and one case in each of the three switches.
     */
    public static final int REPORT_INCIDENT_PROMPT_ACCIDENT = R.string.REPORT_INCIDENT_PROMPT_ACCIDENT;
    public static final int REPORT_INCIDENT_PROMPT_ACCIDENT_REPORTED = R.string.REPORT_INCIDENT_PROMPT_ACCIDENT_REPORTED;
    public static final int REPORT_INCIDENT_PROMPT_ACCIDENT_REPORTING = R.string.REPORT_INCIDENT_PROMPT_ACCIDENT_REPORTING;
    public static final int REPORT_INCIDENT_PROMPT_CAMERA = R.string.REPORT_INCIDENT_PROMPT_CAMERA;
    public static final int REPORT_INCIDENT_PROMPT_CAMERA_REPORTED = R.string.REPORT_INCIDENT_PROMPT_CAMERA_REPORTED;
    public static final int REPORT_INCIDENT_PROMPT_CAMERA_REPORTING = R.string.REPORT_INCIDENT_PROMPT_CAMERA_REPORTING;
    public static final int REPORT_INCIDENT_PROMPT_CONSTRUCTION = R.string.REPORT_INCIDENT_PROMPT_CONSTRUCTION;
    public static final int REPORT_INCIDENT_PROMPT_CONSTRUCTION_REPORTED = R.string.REPORT_INCIDENT_PROMPT_CONSTRUCTION_REPORTED;
    public static final int REPORT_INCIDENT_PROMPT_CONSTRUCTION_REPORTING = R.string.REPORT_INCIDENT_PROMPT_CONSTRUCTION_REPORTING;
    public static final int REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE = R.string.REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE;
    public static final int REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE_REPORTED = R.string.REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE_REPORTED;
    public static final int REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE_REPORTING = R.string.REPORT_INCIDENT_PROMPT_DISABLED_VEHICLE_REPORTING;
    public static final int REPORT_INCIDENT_PROMPT_JAM = R.string.REPORT_INCIDENT_PROMPT_JAM;
    public static final int REPORT_INCIDENT_PROMPT_JAM_REPORTED = R.string.REPORT_INCIDENT_PROMPT_JAM_REPORTED;
    public static final int REPORT_INCIDENT_PROMPT_JAM_REPORTING = R.string.REPORT_INCIDENT_PROMPT_JAM_REPORTING;
    public static final int REPORT_INCIDENT_PROMPT_LANE_CLOSURE = R.string.REPORT_INCIDENT_PROMPT_LANE_CLOSURE;
    public static final int REPORT_INCIDENT_PROMPT_LANE_CLOSURE_REPORTED = R.string.REPORT_INCIDENT_PROMPT_LANE_CLOSURE_REPORTED;
    public static final int REPORT_INCIDENT_PROMPT_LANE_CLOSURE_REPORTING = R.string.REPORT_INCIDENT_PROMPT_LANE_CLOSURE_REPORTING;
    public static final int REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD = R.string.REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD;
    public static final int REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD_REPORTED = R.string.REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD_REPORTED;
    public static final int REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD_REPORTING = R.string.REPORT_INCIDENT_PROMPT_OBJECT_ON_ROAD_REPORTING;
    /**
     * SAFETY_TEXT, THANKS, TITLE and UNDO sort among the triples but have no _REPORTED or
     * _REPORTING forms.
     */
    public static final int REPORT_INCIDENT_PROMPT_SAFETY_TEXT = R.string.REPORT_INCIDENT_PROMPT_SAFETY_TEXT;
    public static final int REPORT_INCIDENT_PROMPT_SPEED_TRAP = R.string.REPORT_INCIDENT_PROMPT_SPEED_TRAP;
    public static final int REPORT_INCIDENT_PROMPT_SPEED_TRAP_REPORTED = R.string.REPORT_INCIDENT_PROMPT_SPEED_TRAP_REPORTED;
    public static final int REPORT_INCIDENT_PROMPT_SPEED_TRAP_REPORTING = R.string.REPORT_INCIDENT_PROMPT_SPEED_TRAP_REPORTING;
    public static final int REPORT_INCIDENT_PROMPT_THANKS = R.string.REPORT_INCIDENT_PROMPT_THANKS;
    public static final int REPORT_INCIDENT_PROMPT_TITLE = R.string.REPORT_INCIDENT_PROMPT_TITLE;
    public static final int REPORT_INCIDENT_PROMPT_UNDO = R.string.REPORT_INCIDENT_PROMPT_UNDO;
    /**
     * ROUTE_AROUND_TRAFFIC_ pairs a DECLINE with a REROUTE twice: once as plain fields and once
     * under TAKE_ACTION_CUE_DEFAULT_, next to a single ACTION field.
     */
    public static final int ROUTE_AROUND_TRAFFIC_ACTION = R.string.ROUTE_AROUND_TRAFFIC_ACTION;
    public static final int ROUTE_AROUND_TRAFFIC_DECLINE = R.string.ROUTE_AROUND_TRAFFIC_DECLINE;
    public static final int ROUTE_AROUND_TRAFFIC_REROUTE = R.string.ROUTE_AROUND_TRAFFIC_REROUTE;
    public static final int ROUTE_AROUND_TRAFFIC_TAKE_ACTION_CUE_DEFAULT_DECLINE = R.string.ROUTE_AROUND_TRAFFIC_TAKE_ACTION_CUE_DEFAULT_DECLINE;
    public static final int ROUTE_AROUND_TRAFFIC_TAKE_ACTION_CUE_DEFAULT_REROUTE = R.string.ROUTE_AROUND_TRAFFIC_TAKE_ACTION_CUE_DEFAULT_REROUTE;
    /**
     * SPEEDOMETER_ and SPEED_LIMIT_ each have a CONTENT_DESCRIPTION field plus unit labels named
     * by their unit suffix.
     */
    public static final int SPEEDOMETER_CONTENT_DESCRIPTION = R.string.SPEEDOMETER_CONTENT_DESCRIPTION;
    public static final int SPEEDOMETER_LABEL_MPH = R.string.SPEEDOMETER_LABEL_MPH;
    public static final int SPEED_LIMIT_CONTENT_DESCRIPTION = R.string.SPEED_LIMIT_CONTENT_DESCRIPTION;
    public static final int SPEED_LIMIT_LABEL_KPH = R.string.SPEED_LIMIT_LABEL_KPH;
    public static final int SPEED_LIMIT_LABEL_MPH = R.string.SPEED_LIMIT_LABEL_MPH;
    public static final int STEP_LIST_INTERACTION_LOCKOUT = R.string.STEP_LIST_INTERACTION_LOCKOUT;
    /**
     * This field closes the list in name order; a new field whose name sorts after it goes below
     * it.
     */
    public static final int TRAFFIC_UPDATE_ETA_PROMPT_SUBTITLE = R.string.TRAFFIC_UPDATE_ETA_PROMPT_SUBTITLE;
}
