package com.prilaria.shopmenu.bean;

import json.JsonField;

/**
 * Envelope for the menu response; unlike the business-id one, its error text comes from "error".
 */
public class GetMenuBean {

    @JsonField("code")
    private int code;

    @JsonField("error")
    private String error;

    /**
     * Public as well as exposed through its getter; null when data is absent.
     */
    @JsonField("data")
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
