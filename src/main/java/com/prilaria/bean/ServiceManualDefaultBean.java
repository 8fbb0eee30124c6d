package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
/**
 * The plain answer of an order update (state, service manual, offer, cancel request): the body's
 * own status code and message.
 */
public class ServiceManualDefaultBean {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
