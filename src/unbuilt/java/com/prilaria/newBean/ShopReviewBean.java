package com.prilaria.newBean;

import ij.c_2;

import java.io.Serializable;

/**
 * Rating arrives as a number, while the review count is kept as the string sent in the payload.
 */
public class ShopReviewBean implements Serializable {

    @c_2("rating")
    private float rating;

    @c_2("total_reviews")
    private String totalReviews;

    public float getRating() {
        return rating;
    }

    public String getTotalReviews() {
        return totalReviews;
    }
}
