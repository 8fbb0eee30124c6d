package com.prilaria.bean;

import android.os.Parcel;

import ij.JsonField;

import java.io.Serializable;

/**
 * Day and time are kept as strings exactly as received, with no parsing.
 */
public class WorkingHoursBean implements Serializable {
    @JsonField("day")
    private String day;
    @JsonField("time")
    private String time;

    /**
     * Reads day then time; the Parcel must have been written in that same order.
     */
    protected WorkingHoursBean(Parcel in) {
        day = in.readString();
        time = in.readString();
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }
}
