/*
 * Gson-mapped response with a status code, a message, pagination data and a list of ReviewBean
 * items, exposed through getters only.
 */
package com.prilaria.newBean;



import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class GetReviews {

    @SerializedName(value = "code")
    private int code;

    @SerializedName(value = "pagination")
    private PageBean pageBean;

    @SerializedName(value = "message")
    private String message;

    /**
     * Stays null when "rating_reviews" is absent from the JSON.
     */
    @SerializedName(value = "rating_reviews")
    private ArrayList<ReviewBean> arrayListReview;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public PageBean getPageBean() {
        return pageBean;
    }

    public ArrayList<ReviewBean> getArrayListReview() {
        return arrayListReview;
    }
}
