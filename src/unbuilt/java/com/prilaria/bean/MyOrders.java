package com.prilaria.bean;

import ij.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists start empty so getters return an empty list rather than null when the fields are never
 * set.
 */
public class MyOrders {

    @c_2("active")
    private final List<MyOrdersActive>active = new ArrayList<>();

    @c_2("inactive")
    private final List<MyOrdersInactive>inactive = new ArrayList<>();

    @c_2("latest_orders")
    private final List<LastOrderBean> latestOrders = new ArrayList<>();

    /**
     * Public field, so it can be read or changed without an accessor.
     */
    @c_2("show_more_latest_orders")
    public boolean showMoreLatestOrders = false;

    /**
     * Starts null, so getTrackedOrderTimeline can return null; callers must check before use.
     */
    @c_2("tracked_order_timeline")
    private final List<String>trackedOrderTimeline = null;

    @c_2("static_labels")
    private StaticLabels staticLabels;
    @c_2("active_orders_message")
    private String activeOrdersMessage;


    /**
     * Inner, not static, class, so each instance is tied to a MyOrders object; each label defaults
     * to an empty string.
     */
    public class StaticLabels {
        @c_2(value = "active_orders")
        public String activeOrders = "";
        @c_2(value = "latest_orders")
        public String latestOrders = "";
        @c_2(value = "view_all")
        public String viewAll = "";
        @c_2(value = "no_orders_instruction")
        public String noOrdersInstruction = "";
        @c_2(value = "browse_store")
        public String browseStore = "";
        @c_2(value = "no_deliveries_instruction")
        public String noDeliveriesInstruction = "";
        @c_2(value = "browse_orders")
        public String browseOrders = "";
    }

    /**
     * Boxed Integer, so it stays null when the code key is absent; it has no getter.
     */
    @c_2("code")
    private Integer code;


    public StaticLabels getStaticLabels() {
        return staticLabels;
    }

    public List<MyOrdersActive> getActive() {
        return active;
    }

    public String getActiveOrdersMessage() {

        return activeOrdersMessage;
    }

    public List<MyOrdersInactive> getInactive() {
        return inactive;
    }

    public List<LastOrderBean> getLatestOrders() {
        return latestOrders;
    }

    public List<String> getTrackedOrderTimeline() {
        return trackedOrderTimeline;
    }
}
