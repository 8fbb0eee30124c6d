/*
 * One courier's tracking history from JSON: a list of coordinate points plus a courier id and a
 * channel. Only the point list has a getter, and @Expose marks every field.
 */
package com.prilaria.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrackingHistoryDataBean {


    @SerializedName("location_array")
    @Expose
    private List<TrackingCoOrdinateBean> location_array;
    @SerializedName("courier_id")
    @Expose
    private String courier_id;
    @SerializedName("channel")
    @Expose
    private String channel;

    public List<TrackingCoOrdinateBean> getLocation_array() {
        return location_array;
    }
}
