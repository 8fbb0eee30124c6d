package com.prilaria.bean.alerts;

import ij.JsonField;

/**
 * What a button does; every field is a raw string and may be null.
 */
public class ButtonAction {

    @JsonField("type")
    private String type;

    @JsonField("target")
    private String target;

    @JsonField("orderId")
    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public String getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

}
