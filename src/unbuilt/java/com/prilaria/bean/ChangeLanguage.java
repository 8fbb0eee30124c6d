package com.prilaria.bean;

import ij.JsonField;

public class ChangeLanguage {

    /**
     * Boxed Integer, so a missing code stays null.
     */
    @JsonField("code")
    private Integer code;
    @JsonField("message")
    private String message;

    /**
     * Maps the vLanguage key exactly; getter returns it unchanged, possibly null.
     */
    @JsonField("vLanguage")
    private String vLanguage;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getVLanguage() {
        return vLanguage;
    }
}
