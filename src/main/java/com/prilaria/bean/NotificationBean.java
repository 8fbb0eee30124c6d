package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The response of MainApi.updateNotificationStatus (read by OrderNotificationSheet and ActionReceiver).
 */
public class NotificationBean {

    @SerializedName("code")
    private int code;

    public int getCode() {
        return code;
    }
}
