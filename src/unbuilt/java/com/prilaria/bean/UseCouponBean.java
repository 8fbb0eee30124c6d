package com.prilaria.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of adding or redeeming a coupon: a status code, a message, and ask_replace = 1 when the
 * user already holds a coupon that the new one would replace.
 */
public class UseCouponBean {

    @Expose
    @SerializedName("code")
    private int code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("ask_replace")
    private Integer ask_replace;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public Integer getAsk_replace() {
        return ask_replace;
    }
}
