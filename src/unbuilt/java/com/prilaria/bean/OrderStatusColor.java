package com.prilaria.bean;

import json.JsonField;

import java.io.Serializable;

/**
 * Background and text colour pair for an order status, read from JSON. Both fields may be null
 * when the keys are absent.
 */
public class OrderStatusColor implements Serializable {

    @JsonField("bg_color")
    private String bgColor;

    @JsonField("text_color")
    private String textColor;

    public String getBgColor() {
        return bgColor;
    }

    public String getTextColor() {
        return textColor;
    }
}
