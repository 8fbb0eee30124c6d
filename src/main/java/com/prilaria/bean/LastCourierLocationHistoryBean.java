/*
 * Holds one courier location sample. The constructor sets latitude, longitude, courier id and
 * timestamp together, and with no setters they stay fixed afterwards; only the position and
 * timestamp have getters.
 */
package com.prilaria.bean;

public class LastCourierLocationHistoryBean {
    private Double latitude;
    private Double longitude;
    public Long getTimeStamp() {
        return timeStamp;
    }

    private String courierId;
    private Long timeStamp;

    public LastCourierLocationHistoryBean(Double latitude, Double longitude, String courierId, Long timeStamp) {

        this.latitude = latitude;
        this.longitude = longitude;
        this.courierId = courierId;
        this.timeStamp = timeStamp;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

}
