package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
/**
 * The common part of a server response: its message. Error bodies are read into it for the
 * message they carry.
 */
public class ResponseBean {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        return message;
    }
}
