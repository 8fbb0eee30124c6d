package com.prilaria.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A service card of the home/category listings: shop, title, rating, distance, discount and images.
 */
public class PrilariaService {

    @SerializedName("vShopId")
    private String vShopId;

    @SerializedName("vTitle")
    private String vTitle;

    @SerializedName("promoted_image")
    private String promotedImage;

    @SerializedName("banner_image")
    private String bannerImage;

    @SerializedName("rating")
    private String rating;

    @SerializedName("distance")
    private String distance;

    @SerializedName("category")
    private String category;

    @SerializedName("is_has_discount")
    private boolean isHasDiscount;

    @SerializedName("discount_label")
    private String discountLabel;

    public PrilariaService() {
    }
    
    public PrilariaService(String vShopId, String rating) {
        this.vShopId = vShopId;
        this.rating = rating;
    }

    public String getVShopId() {
        return vShopId;
    }

    public void setVShopId(String vShopId) {
        this.vShopId = vShopId;
    }

    public String getVTitle() {
        return vTitle;
    }

    public void setVTitle(String vTitle) {
        this.vTitle = vTitle;
    }

    public String getPromotedImage() {
        return promotedImage;
    }

    public void setPromotedImage(String promotedImage) {
        this.promotedImage = promotedImage;
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isHasDiscount() {
        return isHasDiscount;
    }

    public void setHasDiscount(boolean isHasDiscount) {
        this.isHasDiscount = isHasDiscount;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

}
