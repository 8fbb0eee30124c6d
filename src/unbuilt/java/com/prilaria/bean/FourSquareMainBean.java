package com.prilaria.bean;

/**
 * The shop that the user opened last, as PrilariaApp keeps it for sharing a deep link to it.
 */
public class FourSquareMainBean {
    private String shopId;
    private String shopName;
    private String latitude;
    private String longitude;
    private String distance;
    private String ratings;
    private String formattedAddress;
    private String shopPic;
    private CTAnalyticsData analyticsData;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setFormattedAddress(String formattedAddress) {
        this.formattedAddress = formattedAddress;
    }

    public void setShopPic(String shopPic) {
        this.shopPic = shopPic;
    }

    public void setAnalyticsData(CTAnalyticsData analyticsData) {
        this.analyticsData = analyticsData;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getDistance() {
        return distance;
    }

    public String getRatings() {
        return ratings;
    }

    public String getFormattedAddress() {
        return formattedAddress;
    }

    public String getShopPic() {
        return shopPic;
    }
}
