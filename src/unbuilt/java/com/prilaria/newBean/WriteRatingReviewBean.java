package com.prilaria.newBean;


import com.google.gson.annotations.SerializedName;
import android.text.TextUtils;

import com.prilaria.bean.CTAnalyticsData;
import com.prilaria.bean.MainCategory;
import com.prilaria.bean.MyOrdersActive;
import com.prilaria.bean.Order;
import com.prilaria.utils.FormatUtils;


import app.graphql.CaltaVanDetailsQuery;

/**
 * Only fields with a key annotation take part in the JSON mapping; shop English name, description,
 * order id and analytics stay local.
 */
public class WriteRatingReviewBean {

    @SerializedName("vShopId")
    private String shopId;

    private String shopNameEn;

    @SerializedName("review")
    private String review;

    @SerializedName("rating")
    private float rating;

    @SerializedName("icon")
    private String shopPic;

    private String description;

    @SerializedName("review_header")
    private String title;

    private String orderId;
    private CTAnalyticsData analyticsData;

    /**
     * Reads getCourierServiceRating without a null check, unlike the Order overload, so that
     * rating must be present.
     */
    public static WriteRatingReviewBean from(MyOrdersActive myOrdersActive, int rating) {
        WriteRatingReviewBean writeRatingReviewBean = new WriteRatingReviewBean();
        writeRatingReviewBean.setShopId(myOrdersActive.getvShopId());
        writeRatingReviewBean.setShopNameEn(myOrdersActive.getvEnShopName());
        writeRatingReviewBean.setOrderId(myOrdersActive.getIOrderId());
        writeRatingReviewBean.setRating(rating);
        // Starts with an empty review so the text is never null; the other overloads leave review
        // null and rating 0.
        writeRatingReviewBean.setReview("");
        writeRatingReviewBean.setShopPic(myOrdersActive.getVShopPic());

        // Joins shop name and branch name with a dash; a non-empty result marks the bean as a
        // courier service review.
        String descriptionString = FormatUtils.INSTANCE.joinWithDash(myOrdersActive.getVShopName(), myOrdersActive.getCourierServiceRating().branchName);
        writeRatingReviewBean.setDescription(descriptionString);

        String titleString = myOrdersActive.getCourierServiceRating().reviewHeader;
        writeRatingReviewBean.setTitle(titleString);
        // Placeholder analytics with id 0 and empty names, since this source has none.
        writeRatingReviewBean.setAnalyticsData(
                new CTAnalyticsData(
                        new com.prilaria.bean.ServiceType(0, ""),
                        new MainCategory(0, "")
                )
        );

        return writeRatingReviewBean;
    }

    public static WriteRatingReviewBean from(Order order){
        WriteRatingReviewBean writeRatingReviewBean = new WriteRatingReviewBean();
        writeRatingReviewBean.setShopId(order.getvShopId());
        writeRatingReviewBean.setShopNameEn(order.getvEnShopName());
        writeRatingReviewBean.setOrderId(order.getiOrderId());
        writeRatingReviewBean.setShopPic(order.getvShopPic());

        // Without courier service rating data, the branch part is empty.
        String descriptionString = FormatUtils.INSTANCE.joinWithDash(order.getvShopName(), order.getCourierServiceRating() != null ? order.getCourierServiceRating().branchName : "");
        writeRatingReviewBean.setDescription(descriptionString);

        String titleString = order.getCourierServiceRating() != null ? order.getCourierServiceRating().reviewHeader : "";
        writeRatingReviewBean.setTitle(titleString);

        // Falls back to the same id 0, empty-name analytics when the order has none.
        writeRatingReviewBean.setAnalyticsData(
                order.getAnalyticsData() != null ? order.getAnalyticsData() :
                        new CTAnalyticsData(
                                new com.prilaria.bean.ServiceType(0, ""),
                                new MainCategory(0, "")
                        )
        );

        return writeRatingReviewBean;
    }

    public static WriteRatingReviewBean from(String orderId, CaltaVanDetailsQuery.Shop2 shop, CaltaVanDetailsQuery.AnalyticsData analyticsData) {
        WriteRatingReviewBean writeRatingReviewBean = new WriteRatingReviewBean();
        writeRatingReviewBean.setShopId(shop.getShopId());
        writeRatingReviewBean.setShopNameEn(shop.getNameEn());
        writeRatingReviewBean.setOrderId(orderId);
        writeRatingReviewBean.setShopPic(shop.getLogo());

        // Only the shop name is joined, with an empty branch.
        String descriptionString = FormatUtils.INSTANCE.joinWithDash(shop.getName(), "");
        writeRatingReviewBean.setDescription(descriptionString);

        String titleString = "";
        writeRatingReviewBean.setTitle(titleString);

        // A null id becomes "0" and a null name becomes empty; a non-numeric id still makes
        // parseInt throw. getServiceType and getMainCategory are not null-checked.
        writeRatingReviewBean.setAnalyticsData(
                new CTAnalyticsData(
                        new com.prilaria.bean.ServiceType(Integer.parseInt(analyticsData.getServiceType().getServiceId() != null ? analyticsData.getServiceType().getServiceId() : "0"), analyticsData.getServiceType().getServiceName() != null ? analyticsData.getServiceType().getServiceName() : ""),
                        new MainCategory(Integer.parseInt(analyticsData.getMainCategory().getId() != null ? analyticsData.getMainCategory().getId() : "0"), analyticsData.getMainCategory().getName() != null ? analyticsData.getMainCategory().getName() : "")
                )
        );

        return writeRatingReviewBean;
    }


    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopNameEn() {
        return shopNameEn;
    }

    public void setShopNameEn(String shopNameEn) {
        this.shopNameEn = shopNameEn;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getOrderId() {
        return orderId;
    }

    public CTAnalyticsData getAnalyticsData() {
        return analyticsData;
    }

    public void setAnalyticsData(CTAnalyticsData analyticsData) {
        this.analyticsData = analyticsData;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopPic() {
        return shopPic;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * True whenever a description was set, which every factory method does through joinWithDash;
     * only a bean built without one or from JSON is not counted.
     */
    public boolean isForCourierServiceReview(){
        return !TextUtils.isEmpty(description);
    }
}
