/*
 * Serializable Gson model of one working-hours entry, holding a day string and a time string.
 */
package com.prilaria.bean;


import com.google.gson.annotations.SerializedName;
import android.os.Parcel;


import java.io.Serializable;

public class WorkingHoursBean implements Serializable {
    @SerializedName("day")
    private String day;
    @SerializedName("time")
    private String time;

    /**
     * Reads day first and then time, because Parcel values are positional and must be read in the
     * order they were written.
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
