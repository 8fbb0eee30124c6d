package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of shops/get_manual: the status code and the manuals with their steps.
 */
public class ServiceManualMainBean {

    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<manualDataBean> manualData;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<manualDataBean> getManualData() {
        return manualData;
    }
}
