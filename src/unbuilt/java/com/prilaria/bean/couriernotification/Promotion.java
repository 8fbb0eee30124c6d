package com.prilaria.bean.couriernotification;

import com.google.gson.annotations.SerializedName;

/** A promotion strip on a pending order: text, icon and its colours ("#RRGGBB"). */
public class Promotion {
    @SerializedName("text")
    private String text;
    @SerializedName("icon")
    private String icon;
    @SerializedName("bg_color")
    private String bgColor;
    @SerializedName("text_color")
    private String textColor;

    public String getText() {
        return text;
    }

    public String getIcon() {
        return icon;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
