package com.prilaria.bean;

import ij.JsonField;

public class AnnouncementMainBean {

    /**
     * Fields stay default when keys are absent: code reads 0.
     */
    @JsonField("announcement")
    private AnnouncementBean announcement;
    @JsonField("code")
    private int code;
    @JsonField("message")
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
