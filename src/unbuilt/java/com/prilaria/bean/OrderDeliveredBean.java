package com.prilaria.bean;

/**
 * The response of MainApi.updateOrder (read by the still-unbuilt BotOrderSentActivity). No built code reads its fields yet, so none are declared.
 */
public class OrderDeliveredBean {
}
