package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Daily time window (in the given timezone) in which a menu item can be ordered.
 */
public class AvailabilityPeriod implements java.io.Serializable {

    @SerializedName("available_from")
    private String availableFrom;

    @SerializedName("available_until")
    private String availableUntil;

    @SerializedName("timezone")
    private String timezone;

    public String getAvailableFrom() {
        return availableFrom;
    }

    public void setAvailableFrom(String availableFrom) {
        this.availableFrom = availableFrom;
    }

    public String getAvailableUntil() {
        return availableUntil;
    }

    public void setAvailableUntil(String availableUntil) {
        this.availableUntil = availableUntil;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

}
