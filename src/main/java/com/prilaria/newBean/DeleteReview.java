/*
 * Gson-mapped response with a status code, a message and a ShopReviewBean read from the "shop"
 * key, exposed through getters only.
 */
package com.prilaria.newBean;



import com.google.gson.annotations.SerializedName;
public class DeleteReview {

    @SerializedName(value = "code")
    private int code;

    @SerializedName(value = "message")
    private String message;

    @SerializedName(value = "shop")
    private ShopReviewBean shopReviewBean;

    public ShopReviewBean getShopReviewBean() {
        return shopReviewBean;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
