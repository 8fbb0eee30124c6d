/*
 * Maps a notification response from JSON into a status code, message, unread count, user stats and
 * a list of notification rows. Gson fills the private fields by their keys. Callers read only the
 * code, message and list, because unread and userStats have no getters.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class NotificationList {

    @SerializedName("code")
    private int code;

    @SerializedName("message")
    private String message;

    @SerializedName("unread")
    private int unread;

    @SerializedName("user_stats")
    private UserStats userStats;

    /**
     * If the key is absent, the list stays empty. An explicit JSON null replaces it with null.
     */
    @SerializedName("notifications")
    private List<NotificationRow> notifications = new ArrayList<>();

    /**
     * Autoboxed from the primitive int, so it is never null. A response without "code" gives 0.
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
