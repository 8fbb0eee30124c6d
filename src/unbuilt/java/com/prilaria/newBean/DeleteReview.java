package com.prilaria.newBean;

import json.JsonField;

/**
 * Response to deleting a review; shop holds the shop's review data after the delete.
 */
public class DeleteReview {

    @JsonField(value = "code")
    private int code;

    @JsonField(value = "message")
    private String message;

    @JsonField(value = "shop")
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
