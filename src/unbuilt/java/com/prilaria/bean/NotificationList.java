package com.prilaria.bean;

import ij.JsonField;

import java.util.ArrayList;
import java.util.List;

/**
 * Response wrapper; notifications starts as an empty list, so a reply without that key yields an
 * empty list rather than null.
 */
public class NotificationList {

    @JsonField("code")
    private int code;

    @JsonField("message")
    private String message;

    @JsonField("unread")
    private int unread;

    @JsonField("user_stats")
    private UserStats userStats;

    @JsonField("notifications")
    private List<NotificationRow> notifications = new ArrayList<>();

    /**
     * Autoboxes the primitive, so a missing code reads as 0, never null.
     */
    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<NotificationRow> getNotifications() {
        return notifications;
    }
}
