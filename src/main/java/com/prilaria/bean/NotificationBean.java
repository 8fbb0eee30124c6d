package com.prilaria.bean;

/**
 * The response of MainApi.updateNotificationStatus (read by the still-unbuilt ActionReceiver and OrderNotificationSheet). No built code reads its fields yet, so none are declared.
 */
public class NotificationBean {
}
