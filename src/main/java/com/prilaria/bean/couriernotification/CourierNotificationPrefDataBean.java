/*
 * Gson envelope that wraps a CourierNotificationPrefBean together with a status code and a
 * message. clone copies the envelope and swaps in the payload's own clone, so the copy's
 * preferences can be edited separately.
 */
package com.prilaria.bean.couriernotification;



import com.google.gson.annotations.SerializedName;
public class CourierNotificationPrefDataBean implements Cloneable {

    @SerializedName("code")
    public Integer code;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
    public CourierNotificationPrefBean courierNotificationPref;

    @Override
    public CourierNotificationPrefDataBean clone() throws CloneNotSupportedException {
        final CourierNotificationPrefDataBean prefDataBean = (CourierNotificationPrefDataBean) super.clone();
        // A null courierNotificationPref throws NullPointerException here.
        prefDataBean.courierNotificationPref = this.courierNotificationPref.clone();

        return prefDataBean;
    }

}
