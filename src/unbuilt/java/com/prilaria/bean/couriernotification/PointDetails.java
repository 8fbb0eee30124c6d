package com.prilaria.bean.couriernotification;

import com.google.gson.annotations.SerializedName;

/** A point of a pending order (courier, pickup or drop-off): its label and icon. */
public class PointDetails {
    @SerializedName("icon")
    private String icon;
    @SerializedName("label")
    private String label;
    @SerializedName("should_rotate_icon")
    private boolean shouldRotateIcon;

    public String getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public boolean getShouldRotateIcon() {
        return shouldRotateIcon;
    }
}
