package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The share link of a shop ("getDeeplink" API); serviceName is filled in by the app for the share text.
 */
public class DeeplinkBean {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("url")
    private String url;

    @SerializedName("service_name")
    private String serviceName;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

}
