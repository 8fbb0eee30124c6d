package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One order as the order endpoints return it (ChatInitModel.order); the rating screens also build
 * one by hand from the order detail. The i/v/f fields are public because Kotlin callers read them
 * as properties, which getters named getiX/getvX do not give.
 */
public class Order {

    @SerializedName("iOrderId")
    public String iOrderId;

    @SerializedName("iBuyerId")
    public String iBuyerId;

    @SerializedName("iCourierId")
    public String iCourierId;

    @SerializedName("vBuyerPic")
    public String vBuyerPic;

    @SerializedName("vCourierPic")
    public String vCourierPic;

    @SerializedName("vCourierName")
    public String vCourierName;

    @SerializedName("fCourierRatings")
    public String fCourierRatings;

    @SerializedName("vStatus")
    public String vStatus;

    @SerializedName("vShopId")
    public String vShopId;

    @SerializedName("vShopName")
    public String vShopName;

    @SerializedName("vEnShopName")
    public String vEnShopName;

    @SerializedName("vShopPic")
    public String vShopPic;

    @SerializedName("analytics_data")
    private CTAnalyticsData analyticsData;

    @SerializedName("courier_service_rating")
    private CourierServiceRating courierServiceRating;

    public String getiOrderId() {
        return iOrderId;
    }

    public void setiOrderId(String iOrderId) {
        this.iOrderId = iOrderId;
    }

    public String getiBuyerId() {
        return iBuyerId;
    }

    public void setiBuyerId(String iBuyerId) {
        this.iBuyerId = iBuyerId;
    }

    public String getiCourierId() {
        return iCourierId;
    }

    public void setiCourierId(String iCourierId) {
        this.iCourierId = iCourierId;
    }

    public String getvBuyerPic() {
        return vBuyerPic;
    }

    public void setvBuyerPic(String vBuyerPic) {
        this.vBuyerPic = vBuyerPic;
    }

    public String getvCourierPic() {
        return vCourierPic;
    }

    public void setvCourierPic(String vCourierPic) {
        this.vCourierPic = vCourierPic;
    }

    public String getfCourierRatings() {
        return fCourierRatings;
    }

    public String getvStatus() {
        return vStatus;
    }

    public String getvShopId() {
        return vShopId;
    }

    public void setvShopId(String vShopId) {
        this.vShopId = vShopId;
    }

    public String getvShopName() {
        return vShopName;
    }

    public void setvShopName(String vShopName) {
        this.vShopName = vShopName;
    }

    public String getvEnShopName() {
        return vEnShopName;
    }

    public String getvShopPic() {
        return vShopPic;
    }

    public void setvShopPic(String vShopPic) {
        this.vShopPic = vShopPic;
    }

    public CTAnalyticsData getAnalyticsData() {
        return analyticsData;
    }

    public void setAnalyticsData(CTAnalyticsData analyticsData) {
        this.analyticsData = analyticsData;
    }

    public CourierServiceRating getCourierServiceRating() {
        return courierServiceRating;
    }

    public void setCourierServiceRating(CourierServiceRating courierServiceRating) {
        this.courierServiceRating = courierServiceRating;
    }

    // Offer-sheet fields (SendOfferBottomSheet reads them); keys as the orders API names them (GUESS where not raw).
    @SerializedName("expiry_time")
    public String expiry_time;
    @SerializedName("latitude")
    public double latitude;
    @SerializedName("longitude")
    public double longitude;
    @SerializedName("platitude")
    public double platitude;
    @SerializedName("plongitude")
    public double plongitude;
    @SerializedName("buyer_images")
    public java.util.List<String> buyerImages;
    @SerializedName("txDescription")
    public String txDescription;
    @SerializedName("distance_courier_shop")
    public String distance_courier_shop;
    @SerializedName("distance_shop_buyer")
    public String distance_shop_buyer;
    @SerializedName("bundled_orders")
    public java.util.List<com.prilaria.newBean.BundleOrderBean> bundledOrders;
    @SerializedName("service_pickup_available")
    public boolean servicePickupAvailable;
    @SerializedName("is_bundled_order")
    private boolean isBundledOrder;
    @SerializedName("is_buyer_verified")
    private boolean isBuyerVerified;
    @SerializedName("is_courier_verified")
    private boolean isCourierVerified;
    @SerializedName("vShopType")
    private String vShopType;
    @SerializedName("vShopAddress")
    private String vShopAddress;
    @SerializedName("vPickupAddress")
    private String vPickupAddress;
    @SerializedName("vAddress")
    private String vAddress;
    @SerializedName("vBuyerName")
    private String vBuyerName;
    @SerializedName("vExpireIn")
    private String vExpireIn;
    @SerializedName("fBuyerRatings")
    private String fBuyerRatings;
    @SerializedName("vShopLat")
    private String vShopLat;
    @SerializedName("vShopLong")
    private String vShopLong;

    public boolean isBundledOrder() {
        return isBundledOrder;
    }

    public boolean isBuyerVerified() {
        return isBuyerVerified;
    }

    public boolean isCourierVerified() {
        return isCourierVerified;
    }

    public String getvShopType() {
        return vShopType;
    }

    public String getvShopAddress() {
        return vShopAddress;
    }

    public String getvPickupAddress() {
        return vPickupAddress;
    }

    public String getvAddress() {
        return vAddress;
    }

    public String getvBuyerName() {
        return vBuyerName;
    }

    public void setvBuyerName(String vBuyerName) {
        this.vBuyerName = vBuyerName;
    }

    public String getvExpireIn() {
        return vExpireIn;
    }

    public String getfBuyerRatings() {
        return fBuyerRatings;
    }

    public String getvShopLat() {
        return vShopLat;
    }

    public String getvShopLong() {
        return vShopLong;
    }

    // the order's currency (IssueBillInfo) and its status in English (ChatOptionMenuController)
    @SerializedName("currency")
    public String currency;
    @SerializedName("order_status_en")
    public String orderStatusInEnglish;
}
