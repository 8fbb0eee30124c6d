/*
 * Background and text color strings for one order status, filled by Gson from bg_color and
 * text_color; there are no setters.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class OrderStatusColor implements Serializable {

    @SerializedName("bg_color")
    private String bgColor;

    @SerializedName("text_color")
    private String textColor;

    public String getBgColor() {
        return bgColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
