/*
 * Read-only Gson response holding a numeric code, a LastUnRatedOrder and an AnnouncementBean from
 * the keys code, order and announcement; each stays null when its key is absent.
 */
package com.prilaria.bean;



import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
public class LastAnnouncementRating {

    @Expose
    @SerializedName("code")
    private Integer code;
    @Expose
    @SerializedName("order")
    private LastUnRatedOrder order;
    @Expose
    @SerializedName("announcement")
    private AnnouncementBean announcement;

    public AnnouncementBean getAnnouncement() {
        return announcement;
    }

    public Integer getCode() {
        return code;
    }

    public LastUnRatedOrder getOrder() {
        return order;
    }
}
