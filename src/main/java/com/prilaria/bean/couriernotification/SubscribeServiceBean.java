package com.prilaria.bean.couriernotification;



import com.google.gson.annotations.SerializedName;
/**
 * One subscribed service of the courier's notification preferences; all fields are immutable
 * strings or a primitive, so the shallow super.clone gives an independent copy.
 */
public class SubscribeServiceBean implements Cloneable {

    @SerializedName("id")
    public String id;

    @SerializedName("shop_id")
    public String shopId;

    @SerializedName("name")
    public String name;

    @SerializedName("description")
    public String description;

    @SerializedName("service_icon")
    public String serviceIcon;

    @SerializedName("show_notification")
    public boolean showNotification;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
