/*
 * Copies view ID values from R.id into named fields, so view lookup code can use findViewById or
 * RemoteViews setters without importing R. By name, the fields fall into header, step cue, prompt,
 * notification, lockscreen, heads-up and speed groups. An ID finds a view only in a layout that
 * declares it; otherwise findViewById returns null.
 */
package com.google.android.libraries.navigation.internal.ed;

import com.google.android.libraries.navigation.R;

/**
 * Resource identifiers.
 */
public final class NavIds {
    public static final int navigationHeader = R.id.navigation_header;

    public static final int stepCueHeader = R.id.step_cue_header;

    public static final int navigationPrompt = R.id.navigation_prompt;

    public static final int navigationPromptConfirmation = R.id.navigation_prompt_confirmation;

    public static final int navigationPromptIconAndText = R.id.navigation_prompt_icon_and_text;

    public static final int promptButtonExpansionBox = R.id.prompt_button_expansion_box;

    public static final int promptButtonExpansionText = R.id.prompt_button_expansion_text;

    public static final int navigationStepcueFirstlineTextbox = R.id.navigation_stepcuefirstline_textbox;

    public static final int navigationStepcueSecondlineTextbox = R.id.navigation_stepcuesecondline_textbox;

    public static final int navDescription = R.id.nav_description;

    public static final int navTime = R.id.nav_time;

    public static final int navTitle = R.id.nav_title;

    /**
     * This field is named navNotificationIconId, while NavDrawables uses navNotificationIcon for a
     * drawable with the same resource name. R keeps ids and drawables in separate nested classes,
     * so both can exist, but the two ints are not interchangeable.
     */
    public static final int navNotificationIconId = R.id.nav_notification_icon;

    public static final int notificationContainer = R.id.notification_container;

    public static final int notificationDivider = R.id.notification_divider;

    public static final int notificationBottomContentLine = R.id.notification_bottom_content_line;

    public static final int lockscreenNotificationContainer = R.id.lockscreen_notification_container;

    public static final int lockscreenEta = R.id.lockscreen_eta;

    public static final int lockscreenDirections = R.id.lockscreen_directions;

    public static final int lockscreenOneliner = R.id.lockscreen_oneliner;

    public static final int lockscreenNotificationIcon = R.id.lockscreen_notification_icon;

    public static final int headsUpNotificationContainer = R.id.heads_up_notification_container;

    public static final int headsUpNotificationIcon = R.id.heads_up_notification_icon;

    public static final int headsUpDistance = R.id.heads_up_distance;

    public static final int headsUpLocation = R.id.heads_up_location;

    public static final int speedLimit = R.id.speed_limit;

    public static final int speedometer = R.id.speedometer;
}
