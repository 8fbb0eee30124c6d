/*
 * Gson envelope for a business-id response: a numeric code, the JSON message field exposed through
 * getError, and the BusinessIdBean under data.
 */
package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;

public class GetBusinessIdBean {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String error;

    @SerializedName("data")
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
