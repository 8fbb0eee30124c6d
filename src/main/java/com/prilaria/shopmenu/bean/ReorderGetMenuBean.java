package com.prilaria.shopmenu.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The response of BusinessOrderApi.fetchReorderMenu: a past order's cart as a menu whose
 * categories hold the items ordered, with their quantities.
 */
public class ReorderGetMenuBean {
    @SerializedName("code")
    private int code;

    @SerializedName("data")
    private MenuBean menuBean;

    public int getCode() {
        return code;
    }

    public MenuBean getMenuBean() {
        return menuBean;
    }
}
