package com.prilaria.bean.couriernotification;

import ij.JsonField;

/**
 * All three fields are strings exactly as received.
 */
public class DeliveryTimeBean {
    @JsonField("label")
    public String label;
    @JsonField("time")
    public String time;
    @JsonField("time_in_words")
    public String timeInWords;
}
