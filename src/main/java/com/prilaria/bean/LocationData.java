/*
 * Plain holder for a location report: token, latitude, longitude, send time and user id, all as
 * strings set by the constructor. Token, latitude, longitude and sent_at can be replaced later.
 * current_user_id has no setter, and only the token has a getter.
 */
package com.prilaria.bean;

public class LocationData {

    private String token , latitude, longitude,  sent_at,  current_user_id;

    public LocationData(String token, String latitude, String longitude, String sent_at, String current_user_id) {
        this.token = token;
        this.latitude = latitude;
        this.longitude = longitude;
        this.sent_at = sent_at;
        this.current_user_id = current_user_id;
    }

    public String getToken() {
        return token;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSent_at(String sent_at) {
        this.sent_at = sent_at;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
