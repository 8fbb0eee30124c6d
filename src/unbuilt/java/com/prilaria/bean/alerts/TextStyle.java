package com.prilaria.bean.alerts;

import ij.JsonField;

/**
 * fontSize is an int, so it reads 0 when the key is absent.
 */
public class TextStyle {

    @JsonField("text")
    private String text;

    @JsonField("textColor")
    private String textColor;

    @JsonField("fontSize")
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
