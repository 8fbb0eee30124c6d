package com.prilaria.bean.couriernotification;

import com.google.gson.annotations.SerializedName;

/**
 * One pending order of the courier's notification list (PendingOrderListBean.notifications), as
 * the pending-orders tab shows it. The JSON keys are those of the server's order fields (GUESS
 * where no other bean names them).
 */
public class PendingOrderNotificationBean {
    @SerializedName("id")
    public String id;
    @SerializedName("order_id")
    public String orderId;
    @SerializedName("name")
    public String name;
    @SerializedName("shop_name_en")
    public String shopNameEn;
    @SerializedName("message")
    public String message;
    @SerializedName("item_label")
    public String itemLabel;
    @SerializedName("pic")
    public String pic;
    @SerializedName("dist_user_pickup")
    public Double distUserPickup;
    @SerializedName("dist_pickup_dropoff")
    public Double distPickupDropoff;
    @SerializedName("has_only_drop_off")
    public boolean hasOnlyDropOff;
    @SerializedName("m4b_details")
    public M4BDetails m4BDetails;
    @SerializedName("promotion")
    public Promotion promotion;
    @SerializedName("courier_point_details")
    public PointDetails courierPointDetails;
    @SerializedName("pickup_point_details")
    public PointDetails pickupPointDetails;
    @SerializedName("dropoff_point_details")
    public PointDetails dropoffPointDetails;
    @SerializedName("submit_button_details")
    public ButtonDetails submitButtonDetails;
    @SerializedName("offer_submitted")
    public OfferSubmittedBean offerSubmitted;
}
