package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * What to show the service manual for: the action that asked for it and the manual's hash.
 */
public class ServiceManualDataBean {

    @SerializedName("action")
    private String action;

    @SerializedName("manual_hash")
    private String manualHash;

    public ServiceManualDataBean(String action, String manualHash) {
        this.action = action;
        this.manualHash = manualHash;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getManualHash() {
        return manualHash;
    }

    public void setManualHash(String manualHash) {
        this.manualHash = manualHash;
    }

}
