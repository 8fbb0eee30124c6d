package com.prilaria.bean;

import json.ImageSetEntryBuilder;
import json.JsonField;

/**
 * Response holding a status code, the last unrated order and an announcement; any of them may be
 * null.
 */
public class LastAnnouncementRating {

    @ImageSetEntryBuilder
    @JsonField("code")
    private Integer code;
    @ImageSetEntryBuilder
    @JsonField("order")
    private LastUnRatedOrder order;
    @ImageSetEntryBuilder
    @JsonField("announcement")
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
