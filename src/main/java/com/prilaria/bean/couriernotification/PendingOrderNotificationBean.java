package com.prilaria.bean.couriernotification;

/**
 * One pending order of the courier's notification list (PendingOrderListBean.notifications).
 * Nothing in the built app reads its fields yet, so it holds none; the list keeps its size.
 */
public class PendingOrderNotificationBean {
}
