/*
 * Holds a shop's average rating and total review count read through Gson, with total_reviews
 * arriving as a String rather than a number.
 */
package com.prilaria.newBean;



import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class ShopReviewBean implements Serializable {

    @SerializedName("rating")
    private float rating;

    @SerializedName("total_reviews")
    private String totalReviews;

    public float getRating() {
        return rating;
    }

    public String getTotalReviews() {
        return totalReviews;
    }
}
