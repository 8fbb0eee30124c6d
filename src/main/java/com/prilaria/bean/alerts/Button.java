/*
 * Gson model of one alert button: its label, colors as strings, a ButtonAction to run and an
 * optional enabled flag.
 */
package com.prilaria.bean.alerts;



import com.google.gson.annotations.SerializedName;
public class Button {

    @SerializedName("text")
    private String text;

    @SerializedName("action")
    private ButtonAction action;

    @SerializedName("textColor")
    private String textColor;

    @SerializedName("backgroundColor")
    private String backgroundColor;


    /**
     * Boxed so that a missing key stays null, which isEnabled reports as true; a primitive boolean
     * would default to false instead.
     */
    @SerializedName("isEnabled")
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
        // Example: null gives true, Boolean.TRUE gives true, and only Boolean.FALSE gives false.
        return isEnabled == null || isEnabled;
    }
}
