package com.prilaria.shopmenu.bean;

import json.JsonField;

/**
 * Envelope for the business-id response; the error text comes from the "message" field.
 */
public class GetBusinessIdBean {

    @JsonField("code")
    private int code;

    @JsonField("message")
    private String error;

    /**
     * May be null when the response carries no data.
     */
    @JsonField("data")
    private BusinessIdBean businessIdBean;

    public BusinessIdBean getBusinessIdBean() {
        return businessIdBean;
    }

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }
}
