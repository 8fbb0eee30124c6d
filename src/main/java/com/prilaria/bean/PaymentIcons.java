package com.prilaria.bean;



import com.google.gson.annotations.SerializedName;
/**
 * The icon shown for one card brand.
 */
public class PaymentIcons {

    @SerializedName("brand")
    private String brand;
    @SerializedName("icon")
    private String icon;

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
