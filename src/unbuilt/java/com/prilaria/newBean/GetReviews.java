package com.prilaria.newBean;

import json.JsonField;

import java.util.ArrayList;

/**
 * One page of ratings and reviews; the list is null when the response omits rating_reviews.
 */
public class GetReviews {

    @JsonField(value = "code")
    private int code;

    /**
     * Read total pages from here to know when to stop requesting more.
     */
    @JsonField(value = "pagination")
    private PageBean pageBean;

    @JsonField(value = "message")
    private String message;

    @JsonField(value = "rating_reviews")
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
