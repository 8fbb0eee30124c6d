/*
 * Holds a branch's service-review state in public fields read and written directly. Serializable
 * lets it pass through Java serialization.
 */
package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

public class CourierServiceRating implements Serializable {
    @SerializedName("has_submitted_service_review")
    public boolean hasSubmittedServiceReview = true;

    @SerializedName("branch_name")
    public String branchName;

    @SerializedName("review_header")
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
