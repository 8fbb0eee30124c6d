/*
 * Gson model of styled text: the string itself, its color as a string and a font size.
 */
package com.prilaria.bean.alerts;



import com.google.gson.annotations.SerializedName;
public class TextStyle {

    @SerializedName("text")
    private String text;

    @SerializedName("textColor")
    private String textColor;

    /**
     * A primitive int, so a missing fontSize key reads as 0.
     */
    @SerializedName("fontSize")
    private int fontSize;

    public int getFontSize() {
        return fontSize;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

}
