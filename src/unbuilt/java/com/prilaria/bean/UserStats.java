package com.prilaria.bean;

import ij.JsonField;

/**
 * Flags and labels read from the user_stats object; booleans default to false when a key is
 * absent.
 */
public class UserStats {

    @JsonField("is_online")
    public boolean isOnline;

    /**
     * Key "bNotification" feeds isOrderNotification; the Java name differs from the JSON key.
     */
    @JsonField("bNotification")
    public boolean isOrderNotification;

    @JsonField("tooltip_res")
    public TooltipRes tooltipRes;

    @JsonField("online_screen_labels")
    public OnlineScreenLabels onlineScreenLabels;

    @JsonField("show_courier_heatmap")
    public boolean showOrdersHeatmap;

}
