package com.prilaria.bean;

import ij.JsonField;

import java.util.ArrayList;
import java.util.List;

/**
 * Filled from JSON by key; feedbacks starts as an empty list, so it is non-null unless the payload
 * sets it to null.
 */
public class UserFeedback {


    @JsonField("code")
    private int code;
    @JsonField("message")
    private String message;

    @JsonField("service_manual")
    private SearviceManualCommonBean serviceManual;

    @JsonField("feedbacks")
    private List<Feedback> feedbacks = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public List<Feedback> getFeedbacks() {
        return feedbacks;
    }

    public String getMessage() {
        return message;
    }
}
