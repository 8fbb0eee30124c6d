/*
 * Read-only Gson response wrapping an announcement with a status code and message, filled by
 * deserialization and read through getters.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
public class AnnouncementMainBean {

    @SerializedName("announcement")
    private AnnouncementBean announcement;
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public AnnouncementBean getAnnouncement() {
        return announcement;
    }

    public int getCode() {
        return code;
    }

    public String
    getMessage() {
        return message;
    }

}
