package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A finished order in the "inactive" list of the my-orders response: its id and its count of
 * unread chat messages.
 */
public class MyOrdersInactive {

    @SerializedName("iOrderId")
    private String iOrderId;

    @SerializedName("unread")
    private int unread;

    public String getIOrderId() {
        return iOrderId;
    }

    public int getUnread() {
        return unread;
    }

    @com.google.gson.annotations.SerializedName("pickup_location")
    private com.prilaria.utils.location.LatLng pickupLocation;
    @com.google.gson.annotations.SerializedName("dropoff_location")
    private com.prilaria.utils.location.LatLng dropOffLocation;

    public com.prilaria.utils.location.LatLng getPickupLocation() {
        return pickupLocation;
    }

    public com.prilaria.utils.location.LatLng getDropOffLocation() {
        return dropOffLocation;
    }
}
