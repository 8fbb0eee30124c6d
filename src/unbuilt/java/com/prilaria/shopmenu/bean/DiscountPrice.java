package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * An item's price before and after its discount, with the discount's label when there is one.
 */
public class DiscountPrice implements java.io.Serializable {

    @SerializedName("original_price")
    private String originalPrice;

    @SerializedName("discounted_price")
    private String discountedPrice;

    @SerializedName("discount_label")
    private String discountLabel;

    public DiscountPrice() {
    }
    
    public DiscountPrice(String originalPrice, String discountedPrice, String discountLabel) {
        this.originalPrice = originalPrice;
        this.discountedPrice = discountedPrice;
        this.discountLabel = discountLabel;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(String originalPrice) {
        this.originalPrice = originalPrice;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getDiscountLabel() {
        return discountLabel;
    }

    public void setDiscountLabel(String discountLabel) {
        this.discountLabel = discountLabel;
    }

}
