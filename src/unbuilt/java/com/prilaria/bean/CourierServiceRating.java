package com.prilaria.bean;

import ij.JsonField;

import java.io.Serializable;

/**
 * Serializable so it can be passed as a whole object; the public fields are read directly.
 */
public class CourierServiceRating implements Serializable {
    @JsonField("has_submitted_service_review")
    public boolean hasSubmittedServiceReview = true;

    @JsonField("branch_name")
    public String branchName;

    @JsonField("review_header")
    public String reviewHeader;

    @Override
    public String toString() {
        return "CourierServiceRating{" +
                "hasSubmittedServiceReview=" + hasSubmittedServiceReview +
                ", branchName='" + branchName + '\'' +
                ", reviewHeader='" + reviewHeader + '\'' +
                '}';
    }
}
