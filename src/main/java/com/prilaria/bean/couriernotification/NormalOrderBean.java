/*
 * Gson model of normal-order notification settings: a name, a show flag and a description.
 */
package com.prilaria.bean.couriernotification;



import com.google.gson.annotations.SerializedName;
public class NormalOrderBean implements Cloneable {

    @SerializedName("name")
    public String name;

    @SerializedName("show_notification")
    public boolean showNotification;

    @SerializedName("description")
    public String description;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies all three fields; the strings are immutable, so the copy can be
        // changed on its own.
        return super.clone();
    }

}
