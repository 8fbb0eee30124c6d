/*
 * Response envelope for tracking history: a status code, a message, per-courier history entries
 * and a service manual block. Only the code and the data list have getters; getCode boxes the int.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TrackingHistoryMainBean implements Serializable {


    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<TrackingHistoryDataBean> data;
    @SerializedName("service_manual")
    private SearviceManualCommonBean serviceManual;

    public Integer getCode() {
        return code;
    }

    public List<TrackingHistoryDataBean>  getData() {
        return data;
    }
}
