/*
 * Gson envelope for a menu response with a numeric code, an error string and the MenuBean under
 * data, which is also a public field.
 */
package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;

public class GetMenuBean {

    @SerializedName("code")
    private int code;

    @SerializedName("error")
    private String error;

    @SerializedName("data")
    public MenuBean menuBean;

    public int getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    public MenuBean getMenuBean() {
        return menuBean;
    }
}
