package com.prilaria.bean.couriernotification;

import ij.JsonField;

/**
 * Key "value" maps to isSubmitted.
 */
public class OfferSubmittedBean {

    @JsonField("label")
    public String label;
    @JsonField("value")
    public boolean isSubmitted;
}
