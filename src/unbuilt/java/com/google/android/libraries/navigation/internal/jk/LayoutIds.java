/*
 * Despite the class name, each constant aliases a string resource ID (R.string), not a layout. The
 * strings cover a traffic incident card and dialog, a delay subtitle, a load-failure message and
 * an attribution dialog with its title, body, open, get and dismiss texts.
 */
package com.google.android.libraries.navigation.internal.jk;

import com.google.android.libraries.navigation.R;

public final class LayoutIds {
    public static final int DELAY_SUBTITLE = R.string.GENERIC_DELAY_SUBTITLE;
    public static final int INCIDENT_CANCEL_BUTTON = R.string.TRAFFIC_INCIDENT_CANCEL_BUTTON;
    public static final int INCIDENT_CARD_ACTION_DESCRIPTION = R.string.TRAFFIC_INCIDENT_CARD_ACTION_DESCRIPTION;
    public static final int INCIDENT_CAUSE_LABEL = R.string.TRAFFIC_INCIDENT_CAUSE_LABEL;
    public static final int INCIDENT_CLEARED_UP = R.string.TRAFFIC_INCIDENT_CLEARED_UP;
    /**
     * This string is the content description for the help icon shown beside the disclaimer notice.
     */
    public static final int INCIDENT_DMA_DESCRIPTION = R.string.TRAFFIC_INCIDENT_DMA_DISCLAIMER_NOTICE_HELP_ICON_CONTENT_DESCRIPTION;
    public static final int INCIDENT_DMA_NOTICE_TITLE = R.string.TRAFFIC_INCIDENT_DMA_DISCLAIMER_NOTICE_TITLE;
    public static final int REPORTED_VIA_WAZE = R.string.REPORTED_VIA_WAZE_APP;
    public static final int UNABLE_TO_LOAD_DATA = R.string.UNABLE_TO_LOAD_DATA;
    /**
     * Two alternative dialog bodies; the resource names tie them to whether the other app is
     * already installed.
     */
    public static final int WAZE_ATTRIBUTION_ALREADY_INSTALLED = R.string.WAZE_ATTRIBUTION_DIALOG_CONTENT_ALREADY_INSTALLED;
    public static final int WAZE_ATTRIBUTION_DISMISS = R.string.WAZE_ATTRIBUTION_DIALOG_DISMISS;
    public static final int WAZE_ATTRIBUTION_GET_WAZE = R.string.WAZE_ATTRIBUTION_DIALOG_GET_WAZE;
    public static final int WAZE_ATTRIBUTION_NOT_INSTALLED = R.string.WAZE_ATTRIBUTION_DIALOG_CONTENT_NOT_INSTALLED;
    public static final int WAZE_ATTRIBUTION_OPEN_WAZE = R.string.WAZE_ATTRIBUTION_DIALOG_OPEN_WAZE;
    public static final int WAZE_ATTRIBUTION_TITLE = R.string.WAZE_ATTRIBUTION_DIALOG_TITLE;
    public static final int WAZE_NOT_AVAILABLE = R.string.WAZE_NOT_AVAILABLE;
}
