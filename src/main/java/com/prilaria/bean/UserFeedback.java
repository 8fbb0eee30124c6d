/*
 * Gson response model holding a status code, a message, a service manual object and a list of
 * feedback entries; only code, message and feedbacks have getters.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

public class UserFeedback {


    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    @SerializedName("service_manual")
    private SearviceManualCommonBean serviceManual;

    /**
     * Starts as an empty list, which stays in place when the JSON has no feedbacks key.
     */
    @SerializedName("feedbacks")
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
