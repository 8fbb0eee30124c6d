package com.prilaria.bean.alerts;

import ij.JsonField;

/**
 * One alert button; colors are kept as raw strings.
 */
public class Button {

    @JsonField("text")
    private String text;

    @JsonField("action")
    private ButtonAction action;

    @JsonField("textColor")
    private String textColor;

    @JsonField("backgroundColor")
    private String backgroundColor;


    /**
     * A Boolean, so an absent key stays null rather than false.
     */
    @JsonField("isEnabled")
    private Boolean isEnabled;

    public ButtonAction getAction() {
        return action;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    // A missing value counts as enabled
    public Boolean isEnabled() {
        return isEnabled == null || isEnabled;
    }
}
