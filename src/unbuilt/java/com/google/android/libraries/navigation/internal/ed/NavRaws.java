package com.google.android.libraries.navigation.internal.ed;

import com.google.android.libraries.navigation.R;

/**
 * Raw resources.
 */
public final class NavRaws {
    /** Prepare sound */
    public static final int daPrepare = R.raw.da_prepare;

    /** Action sound */
    public static final int daAct = R.raw.da_act;

    /** Error sound */
    public static final int daError = R.raw.da_error;

    /** Tick noise for lane guidance */
    public static final int daLaneguidanceTick = R.raw.da_laneguidance_tick;

    /** Sound for emitting a "PahDee" audio cue during navigation */
    public static final int daNavigationChimesPahDee = R.raw.da_navigation_chimes_pah_dee;

    /** Sound for emitting a "PahDum" audio cue during navigation */
    public static final int daNavigationChimesPahDum = R.raw.da_navigation_chimes_pah_dum;

    /** Sound for emitting a "DingDong" traffic report audio cue */
    public static final int daTrafficReportDingDong = R.raw.da_traffic_report_ding_dong;

    /** Sound for emitting a "DingDee" traffic report audio cue */
    public static final int daTrafficReportDingDee = R.raw.da_traffic_report_ding_dee;

    /** Sound for emitting a "DingDah" traffic report audio cue */
    public static final int daTrafficReportDingDah = R.raw.da_traffic_report_ding_dah;

    /** Sound for emitting a "TooLoo" traffic report audio cue */
    public static final int daTrafficReportTooLoo = R.raw.da_traffic_report_too_loo;

    /** Sound for emitting a "Dring Dring" traffic report audio cue */
    public static final int daTrafficReportDringDring = R.raw.da_traffic_report_dring_dring;

    /** Sound for emitting a "TahLahLah" traffic report audio cue */
    public static final int daTrafficReportTahLahLah = R.raw.da_traffic_report_tah_lah_lah;    

    /**
     * Stored as a raw resource, not a drawable, so it is loaded as raw data.
     */
    public static final int icCooloff = R.raw.ic_cooloff;

    /** Current position for trip progress bar */
    public static final int icTripProgressBarCurrentPosition = R.raw.ic_trip_progress_bar_current_position;

    /** Destination position for trip progress bar */
    public static final int icTripProgressBarFinalDestination = R.raw.ic_trip_progress_bar_final_destination;

    /**
     * Lane assets are raw resources; each shape may have short or tall variants, but not every
     * shape has both.
     */
    public static final int laneDots = R.raw.lane_dots;

    /** Lane segment */
    public static final int laneNormal = R.raw.lane_normal;

    /** Lane segment */
    public static final int laneNormalShort = R.raw.lane_normal_short;

    /** Lane segment */
    public static final int laneSharp = R.raw.lane_sharp;

    /** Lane segment */
    public static final int laneSharpShort = R.raw.lane_sharp_short;

    /** Lane segment */
    public static final int laneSlight = R.raw.lane_slight;

    /** Lane segment */
    public static final int laneSlightTall = R.raw.lane_slight_tall;

    /** Lane segment */
    public static final int laneStraight = R.raw.lane_straight;

    /** Lane segment */
    public static final int laneStraightTall = R.raw.lane_straight_tall;

    /** Lane segment */
    public static final int laneStub = R.raw.lane_stub;

    /** Lane segment */
    public static final int laneUturn = R.raw.lane_uturn;

    /** Lane segment */
    public static final int laneUturnShort = R.raw.lane_uturn_short;

    /** Silence */
    public static final int silence = R.raw.silence;

    /** Test sound */
    public static final int testSound = R.raw.test_sound;
}
