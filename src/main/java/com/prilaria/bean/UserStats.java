/*
 * Gson model of a user's online state, notification flag and screen resources, read through public
 * fields that Gson fills directly from the keys shown.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
public class UserStats {

    @SerializedName("is_online")
    public boolean isOnline;

    @SerializedName("bNotification")
    public boolean isOrderNotification;

    @SerializedName("tooltip_res")
    public TooltipRes tooltipRes;

    @SerializedName("online_screen_labels")
    public OnlineScreenLabels onlineScreenLabels;

    @SerializedName("show_courier_heatmap")
    public boolean showOrdersHeatmap;

}
