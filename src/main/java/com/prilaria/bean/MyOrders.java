/*
 * Orders response mapped by Gson: active, inactive and latest order lists, a flag for more latest
 * orders, a tracked timeline, screen labels, a message and a code. Field initializers run through
 * the default constructor before Gson assigns values, so each missing key keeps its initial value.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class MyOrders {

    /**
     * The three order lists start as empty ArrayLists, so their getters return an empty list
     * rather than null when the key is absent.
     */
    @SerializedName("active")
    private final List<MyOrdersActive>active = new ArrayList<>();

    @SerializedName("inactive")
    private final List<MyOrdersInactive>inactive = new ArrayList<>();

    @SerializedName("latest_orders")
    private final List<LastOrderBean> latestOrders = new ArrayList<>();

    /**
     * This field is public and has no getter; it stays false unless the JSON sets it.
     */
    @SerializedName("show_more_latest_orders")
    public boolean showMoreLatestOrders = false;

    /**
     * Unlike the other lists, this one starts as null, so getTrackedOrderTimeline returns null
     * whenever "tracked_order_timeline" is not in the JSON.
     */
    @SerializedName("tracked_order_timeline")
    private final List<String>trackedOrderTimeline = null;

    /**
     * The object itself is null when "static_labels" is absent, so it must be checked before any
     * label inside it is read.
     */
    @SerializedName("static_labels")
    private StaticLabels staticLabels;
    @SerializedName("active_orders_message")
    private String activeOrdersMessage;


    /**
     * Static nested class, so it can be built on its own with its no-arg constructor; each label
     * defaults to an empty string.
     */
    public static class StaticLabels {
        @SerializedName(value = "active_orders")
        public String activeOrders = "";
        @SerializedName(value = "latest_orders")
        public String latestOrders = "";
        @SerializedName(value = "view_all")
        public String viewAll = "";
        @SerializedName(value = "no_orders_instruction")
        public String noOrdersInstruction = "";
        @SerializedName(value = "browse_store")
        public String browseStore = "";
        @SerializedName(value = "no_deliveries_instruction")
        public String noDeliveriesInstruction = "";
        @SerializedName(value = "browse_orders")
        public String browseOrders = "";
    }

    /**
     * code is a boxed Integer, so it stays null rather than 0 when the key is absent; this class
     * gives it no getter.
     */
    @SerializedName("code")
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
