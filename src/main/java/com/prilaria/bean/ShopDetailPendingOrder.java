/*
 * Plain data holder that Gson fills from a JSON object, with each field taking the value of the
 * key named in its annotation.
 */
package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;
import com.prilaria.bean.couriernotification.DeliveryTimeBean;

public class ShopDetailPendingOrder {

    @SerializedName("iOrderId")
    public String orderId;

    @SerializedName("vFullName")
    public String buyerName;

    @SerializedName("vProfilePic")
    public String profilePic;

    @SerializedName("order_created_at_in_words")
    public String orderCreatedAt;

    @SerializedName("order_description")
    public String orderDescription;

    /**
     * If the key is absent, Gson leaves this false, so missing and false look the same.
     */
    @SerializedName("offer_submitted")
    public boolean offerSubmitted;

    @SerializedName("show_pickup_pin")
    public boolean showPickupPin;

    /**
     * Absent keys leave these distances at 0.0, so a zero cannot be told apart from a missing
     * value.
     */
    @SerializedName("distance_shop_buyer")
    public double distShopToBuyer;

    @SerializedName("distance_courier_shop")
    public double distCourierToShop;

    @SerializedName("total_distance")
    public double totalDistance;
    
    /**
     * Filled from a nested JSON object; stays null when the key is missing.
     */
    @SerializedName("delivery_time")
    public DeliveryTimeBean deliveryTimeBean;
    
}
