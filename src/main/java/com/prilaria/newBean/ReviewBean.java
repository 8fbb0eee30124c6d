package com.prilaria.newBean;



import com.google.gson.annotations.SerializedName;
/**
 * One rating and review as the review list shows it.
 */
public class ReviewBean {

    @SerializedName(value = "service_pic")
    private String servicePic;

    @SerializedName(value = "service_name")
    private String serviceName;

    @SerializedName(value = "rating")
    private float rating;

    @SerializedName(value = "review")
    private String review;

    @SerializedName(value = "time")
    private String time;

    @SerializedName(value = "is_featured")
    private boolean isFeatured;

    public String getServicePic() {
        return servicePic;
    }

    public String getServiceName() {
        return serviceName;
    }

    public float getRating() {
        return rating;
    }

    public String getReview() {
        return review;
    }

    public String getTime() {
        return time;
    }

    public boolean isFeatured() {
        return isFeatured;
    }
}
