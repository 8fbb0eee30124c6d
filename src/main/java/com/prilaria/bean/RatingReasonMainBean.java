package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Rating reasons response: status code, message, the reason list from "reasons" and the service
 * manual settings from "service_manual".
 */
public class RatingReasonMainBean {

    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    @SerializedName("reasons")
    private List<RatingReasonBean> reasons;

    @SerializedName("service_manual")
    private SearviceManualCommonBean serviceManual;

    public List<RatingReasonBean> getReasons() {
        return reasons;
    }
    public Integer getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }

}
