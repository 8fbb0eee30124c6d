package com.prilaria.bean.couriernotification;

import ij.JsonField;

/**
 * All fields are immutable strings or a primitive, so the shallow super.clone gives an independent
 * copy.
 */
public class NormalOrderBean implements Cloneable {

    @JsonField("name")
    public String name;

    @JsonField("show_notification")
    public boolean showNotification;

    @JsonField("description")
    public String description;

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
