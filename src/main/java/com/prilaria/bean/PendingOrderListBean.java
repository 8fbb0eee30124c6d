/*
 * Holds the pending-order notifications response: user stats, status code and message, the
 * notification list, an unread count, static labels and the shop the orders belong to. All values
 * come from Gson parsing; there are no setters.
 */
package com.prilaria.bean;

import com.prilaria.bean.couriernotification.PendingOrderNotificationBean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PendingOrderListBean{
    @SerializedName("user_stats")
    private UserStats userStats;
    /**
     * Primitive int, so a missing "code" becomes 0; getCode boxes it and never returns null.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("notifications")
    private List<PendingOrderNotificationBean> notifications = null;
    /**
     * Primitive, so a missing count reads as 0.
     */
    @SerializedName("unread")
    private int unread;

    @SerializedName("static_labels")
    private com.prilaria.bean.couriernotification.StaticLabelsBean staticLabels;

    public Integer getCode() {
        return code;
    }
    public String getMessage() {
        return message;
    }
    public List<PendingOrderNotificationBean> getNotifications() {
        return notifications;
    }
    public com.prilaria.bean.couriernotification.StaticLabelsBean getStaticLabels() {
        return staticLabels;
    }
    public UserStats getUserStats() {
        return userStats;
    }

    // the shop these pending orders are of (PendingOrdersActivity logs its id and name with an opened order)
    @SerializedName("shop")
    private Shop shop;

    public Shop getShop() {
        return shop;
    }
}
