package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One order in the active list of the buyer's orders response (MyOrders.active).
 */
public class MyOrdersActive implements Cloneable {

    @SerializedName("iOrderId")
    private String iOrderId;

    @SerializedName("vStatus")
    private String vStatus;

    @SerializedName("iToUserId")
    private String iToUserId;

    @SerializedName("vShopId")
    private String vShopId;

    @SerializedName("vShopName")
    private String vShopName;

    @SerializedName("vEnShopName")
    private String vEnShopName;

    @SerializedName("vShopPic")
    private String vShopPic;

    @SerializedName("unread")
    private int unread;

    @SerializedName("order_type")
    private String orderType;

    @SerializedName("digital_service_order")
    private boolean isDigitalOrder;

    @SerializedName("analytics_data")
    private CTAnalyticsData analyticsData;

    @SerializedName("courier_service_rating")
    private CourierServiceRating courierServiceRating;

    @SerializedName("vBuyerFullName")
    private String vBuyerFullName;

    @SerializedName("vBuyerProfilePic")
    private String vBuyerProfilePic;

    public String getVBuyerFullName() {
        return vBuyerFullName;
    }

    public String getVBuyerProfilePic() {
        return vBuyerProfilePic;
    }

    /** The order's state flags that pick its row type in the orders list (app.adapter.OrderListItem). */
    @SerializedName("is_stacked")
    private boolean isStacked;

    @SerializedName("is_waiting_for_offers")
    private boolean isWaitingForOffers;

    @SerializedName("is_pending_offers")
    private boolean isPendingOffers;

    @SerializedName("is_service_rated_by_courier")
    private boolean isServiceRatedByCourier;

    @SerializedName("is_delivered_and_not_rated")
    private boolean isDeliveredAndNotRated;

    /** The stacked delivery this order belongs to, when there is one. */
    @SerializedName("stacked")
    private Object stacked;

    public boolean isStacked() {
        return isStacked;
    }

    public boolean isWaitingForOffers() {
        return isWaitingForOffers;
    }

    public boolean isPendingOffers() {
        return isPendingOffers;
    }

    public boolean isServiceRatedByCourier() {
        return isServiceRatedByCourier;
    }

    public boolean isDeliveredAndNotRated() {
        return isDeliveredAndNotRated;
    }

    public Object getStacked() {
        return stacked;
    }

    /** A shallow copy: nested beans are shared. */
    @Override
    public MyOrdersActive clone() {
        try {
            return (MyOrdersActive) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public String getIOrderId() {
        return iOrderId;
    }

    public String getvStatus() {
        return vStatus;
    }

    public String getiToUserId() {
        return iToUserId;
    }

    public String getvShopId() {
        return vShopId;
    }

    public String getVShopName() {
        return vShopName;
    }

    public String getvEnShopName() {
        return vEnShopName;
    }

    public String getVShopPic() {
        return vShopPic;
    }

    public int getUnread() {
        return unread;
    }

    public String getOrderType() {
        return orderType;
    }

    public boolean isDigitalOrder() {
        return isDigitalOrder;
    }

    public CTAnalyticsData getAnalyticsData() {
        return analyticsData;
    }

    public CourierServiceRating getCourierServiceRating() {
        return courierServiceRating;
    }

    /** Whether the order can be tracked live (the track_order flag of the orders API). */
    @SerializedName("track_order")
    private boolean track_order;

    public boolean isTrack_order() {
        return track_order;
    }

    public void setTrack_order(boolean track_order) {
        this.track_order = track_order;
    }

    /** Set by the server when the app should start (autostart) or stop (autostop) tracking the order. */
    @SerializedName("autostart_tracking")
    private boolean autostart_tracking;
    @SerializedName("autostop_tracking")
    private boolean autostop_tracking;

    public boolean isAutostart_tracking() {
        return autostart_tracking;
    }

    public boolean isAutostop_tracking() {
        return autostop_tracking;
    }

    public void setAutostop_tracking(boolean autostop_tracking) {
        this.autostop_tracking = autostop_tracking;
    }

    /** Whether the order is shown in the courier's active list. */
    @SerializedName("is_visible")
    private boolean isVisible = true;

    public boolean isVisible() {
        return isVisible;
    }

    public void setUnread(int unread) {
        this.unread = unread;
    }

    @SerializedName("pickup_location")
    private com.prilaria.utils.location.LatLng pickupLocation;
    @SerializedName("dropoff_location")
    private com.prilaria.utils.location.LatLng dropOffLocation;

    public com.prilaria.utils.location.LatLng getPickupLocation() {
        return pickupLocation;
    }

    public com.prilaria.utils.location.LatLng getDropOffLocation() {
        return dropOffLocation;
    }

    @SerializedName("iBuyerId")
    private String iBuyerId;

    public String getBuyerId() {
        return iBuyerId;
    }
}
