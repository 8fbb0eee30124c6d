/*
 * Generic response exposing code and message. The terms version, messages and terms_accepted
 * fields are parsed but have no getters here.
 */
package com.prilaria.bean;



import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
public class DefaultBean {

    @Expose
    @SerializedName("code")
    private Integer code;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("current_terms_version")
    private Integer current_terms_version;

    @Expose
    @SerializedName("messages")
    private String messages;

    /**
     * Primitive, so an absent key reads as false.
     */
    @Expose
    @SerializedName("terms_accepted")
    private boolean terms_accepted;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
