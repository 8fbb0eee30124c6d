/*
 * Gson model of a heatmap banner's header and description text.
 */
package com.prilaria.bean.couriernotification;



import com.google.gson.annotations.SerializedName;
public class HeatmapLabels {

    @SerializedName("header")
    public String header;

    @SerializedName("description")
    public String description;

}
