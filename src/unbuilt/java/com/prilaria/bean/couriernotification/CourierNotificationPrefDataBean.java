package com.prilaria.bean.couriernotification;

import ij.JsonField;

/**
 * Response wrapper whose clone copies the nested preferences.
 */
public class CourierNotificationPrefDataBean implements Cloneable {

    @JsonField("code")
    public Integer code;

    @JsonField("message")
    public String message;

    @JsonField("data")
    public CourierNotificationPrefBean courierNotificationPref;

    @Override
    public CourierNotificationPrefDataBean clone() throws CloneNotSupportedException {
        final CourierNotificationPrefDataBean prefDataBean = (CourierNotificationPrefDataBean) super.clone();
        // Throws NullPointerException when the data key was absent.
        prefDataBean.courierNotificationPref = this.courierNotificationPref.clone();

        return prefDataBean;
    }

}
