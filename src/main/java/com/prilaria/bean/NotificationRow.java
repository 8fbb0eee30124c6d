package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the notification list (NotificationFragment): what it says, when, and whether the
 * user has read it.
 */
public class NotificationRow {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("message")
    public String message;

    @SerializedName("created_at")
    public String createdAt;

    @SerializedName("is_read")
    public boolean isRead;
}
